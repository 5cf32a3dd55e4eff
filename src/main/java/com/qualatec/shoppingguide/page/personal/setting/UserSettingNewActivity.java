package com.qualatec.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;

/** The user's settings: a titled screen with its back button. */
public class UserSettingNewActivity extends BaseActivity {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_top_title.setText(R.string.user_setting_title);
        linear_left_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
