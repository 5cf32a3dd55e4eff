/*
 * An order search screen that binds its title bar, search field, search button, loading and error
 * views, and hands the search work to an OrderSearchPresenter through the OrderSearchView getters.
 * initViews sets the title, hides the title divider, wires the back button and the network
 * settings link, and then calls presenter.init. This means the views must already be bound and
 * createPresenter must already have run. onClick handles only the back button, which finishes the
 * activity.
 */
package com.qualatec.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.point.presenter.OrderSearchPresenter;
import com.qualatec.shoppingguide.page.point.presenter.OrderSearchPresenterContract;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;
import com.qualatec.shoppingguide.ui.widget.CleanableEditText;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;

public class MyOrderSearchActivity extends BaseActivity implements OrderSearchView {
    private OrderSearchPresenterContract presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.view_title_cut_line)
    View view_title_cut_line;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView custom_dialog_progress_message;

    @Bind(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;
    @Bind(R.id.linear_order_search_do_search)
    LinearLayout linear_order_search_do_search;

    /**
     * Placeholder until initViews replaces it with the screen title.
     */
    private String title = "Title";

    @Override
    public BaseActivity getActivity() {
        // Returns the activity itself, so the presenter gets this exact instance.
        return this;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every ID that the view binder looks up, or binding fails.
        return R.layout.activity_my_order_search;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //顶部标题
        tv_top_title.setText(title = "订单查询");
        view_title_cut_line.setVisibility(View.GONE);
        linear_left_back.setOnClickListener(this);
        bindNetSettingListener();
        // Called last, after the title and listeners are set, so the presenter starts with the
        // views already configured.
        presenter.init();
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void createPresenter() {
        // The presenter gets this activity as its OrderSearchView and reads the views through the
        // getters below.
        presenter = new OrderSearchPresenter(this);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edt_order_search_order_no;
    }

    @Override
    public LinearLayout getSearchButton() {
        return linear_order_search_do_search;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public TextView getProgressMessage() {
        return custom_dialog_progress_message;
    }

    public void bindNetSettingListener() {
        // Passes the activity itself as the context for opening network settings.
        tvNetErrorGoNetSetting.setOnClickListener(v -> NetworkSettingLauncher.launch(this));
    }

    // 关闭页面
    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button's ID is handled, so clicks from any other view that uses this
        // listener do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
