/*
 * Drives a subclass through onCreate in one fixed order. It captures the launching intent, sets
 * the layout from getLayoutId and binds it. It then calls the presenter hooks, the init hooks and
 * finally the load hooks, all empty here. A subclass overrides only the hooks it needs and can
 * count on views being bound before initView runs.
 */
package com.qualatec.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout, binds it, creates the presenter, then runs the init and load hooks.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    protected String activityTag;
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initTag();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks up views in the content just set.
        ButterKnife.bind(this);
        initPresenter();
        createPresenter();
        onPreInit();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onPostInit();
        loadIfEmpty();
        loadData();
    }

    public abstract int getLayoutId();

    public Activity getActivity() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    protected void initTag() {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void onPreInit() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    protected void onPostInit() {
    }

    protected void loadIfEmpty() {
    }

    protected void loadData() {
    }
}
