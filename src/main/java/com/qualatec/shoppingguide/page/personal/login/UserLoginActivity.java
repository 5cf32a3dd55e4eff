/*
 * A phone-number login screen: initView wires the button to onClick, which trims the typed number,
 * refuses an empty one with a message and otherwise sends it to the route user/login. A reply with
 * status 0 and data hands the user to LoginUtil.login, sets RESULT_OK and closes the screen; any
 * other reply shows its msg, and a failed call shows the login_failed text.
 */
package com.qualatec.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;
import com.qualatec.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the app's login (a sign-in service, not rebuilt): a phone number logs in through the API stand-in's
 * route user/login; the screen closes once the user is kept.
 */
public class UserLoginActivity extends BaseActivity {

    private EditText editPhone;
    private Button btnLogin;
    private TextView tvMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editPhone = findViewById(R.id.edit_login_phone);
        btnLogin = findViewById(R.id.btn_login);
        tvMsg = findViewById(R.id.tv_login_msg);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            tvMsg.setText(R.string.login_phone_empty);
            return;
        }
        // The button stays disabled while the request is out, so repeated taps cannot send a
        // second login; both the reply branch and the error branch enable it again.
        btnLogin.setEnabled(false);
        ApiClient.route(this, "user/login", ResponseLogin.class, "phone", phone).subscribe(response -> {
            btnLogin.setEnabled(true);
            if (response.getStatus() == 0 && response.getData() != null) {
                // LoginUtil.login runs before setResult and finish, so a caller that sees
                // RESULT_OK knows that call has already returned.
                LoginUtil.login(this, response.getData());
                setResult(RESULT_OK);
                finish();
            } else {
                tvMsg.setText(response.getMsg());
            }
        }, error -> {
            btnLogin.setEnabled(true);
            tvMsg.setText(R.string.login_failed);
        });
    }
}
