/*
 * Loads the sign state in loadData and posts a sign-in from onClick. Both replies go through show,
 * which either fills the state, points and button texts or puts the reply's msg in tvMsg. onClick
 * adds the sign_done message, with the points one sign-in gives, only when show accepted the
 * reply; a failed call from either route shows sign_failed.
 */
package com.qualatec.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;

/** Daily sign-in: shows today's sign state from user/sign-state; the button signs in through user/sign. */
public class SignInActivity extends BaseActivity {

    private TextView tvState;
    private TextView tvPoints;
    private Button btnSign;
    private TextView tvMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvState = findViewById(R.id.tv_sign_state);
        tvPoints = findViewById(R.id.tv_sign_points);
        btnSign = findViewById(R.id.btn_sign_in);
        tvMsg = findViewById(R.id.tv_sign_msg);
        btnSign.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Only the error branch sets sign_failed here; a refused reply is handled inside show.
        ApiClient.route(this, "user/sign-state", ResponseSignState.class).subscribe(this::show,
                error -> tvMsg.setText(R.string.sign_failed));
    }

    @Override
    public void onClick(View v) {
        // The button is disabled during the call to stop a second sign-in request, and it is
        // enabled again on both reply and error.
        btnSign.setEnabled(false);
        ApiClient.route(this, "user/sign", ResponseSignState.class).subscribe(response -> {
            btnSign.setEnabled(true);
            // show returns true only when getData is not null, so the next line can read it.
            if (show(response)) {
                tvMsg.setText(getString(R.string.sign_done, response.getData().getSign_points()));
            }
        }, error -> {
            btnSign.setEnabled(true);
            tvMsg.setText(R.string.sign_failed);
        });
    }

    /** Shows the state of the reply, or its msg when refused; true when it held a state. */
    private boolean show(ResponseSignState response) {
        ResponseSignState.SignState state = response.getData();
        if (response.getStatus() != 0 || state == null) {
            tvMsg.setText(response.getMsg());
            return false;
        }
        // A signed state with days 5 fills sign_state_signed with 5; the unsigned text carries no
        // day count.
        tvState.setText(state.isSigned() ? getString(R.string.sign_state_signed, state.getDays())
                : getString(R.string.sign_state_not_signed));
        tvPoints.setText(getString(R.string.sign_points, state.getPoints()));
        // An already-signed state leaves the button enabled; only its text changes.
        btnSign.setText(state.isSigned() ? R.string.sign_btn_signed : R.string.sign_btn);
        return true;
    }
}
