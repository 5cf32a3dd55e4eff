/*
 * A settings screen with nothing of its own but a title: initView sets the top title text and
 * sends the back area's clicks to onClick, which closes the screen.
 */
package com.qualatec.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;

/** The user's settings: a titled screen with its back button. */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_setting_title);
        // onClick does not check which view was clicked, so any view given this listener closes
        // the screen.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
