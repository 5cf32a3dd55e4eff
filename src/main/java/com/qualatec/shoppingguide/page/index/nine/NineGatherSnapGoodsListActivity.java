/*
 * Activity that shows a goods list with pull-to-refresh, a back row, float buttons, a
 * network-error panel and a loading panel. ButterKnife @Bind fields hold the views, and the
 * activity hands them out through the getters of NineGatherSnapGoodsView. initPresenter builds the
 * GoodsListPresenter, and initView wires the listeners and sets the title from the launching
 * intent. loadData asks the presenter to set up and load the list while no adapter is attached,
 * and pull-to-refresh later asks it to load again with a different request code.
 */
package com.qualatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;

public class NineGatherSnapGoodsListActivity extends BaseActivity
        implements OnRefreshListener, NineGatherSnapGoodsView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    private GoodsListPresenter presenter;
    /**
     * Default text, replaced in initView by the "intent_title" extra.
     */
    private String title = "Title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    protected void initTag() {
        // If the "intent_tag" extra is missing, getStringExtra returns null and the concatenation
        // yields "_null".
        TAG = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Overwrites the default "Title", so an intent without this extra leaves title null.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Passing this compiles only because the activity is a View.OnClickListener through its
        // superclass, and clicks land in onClick below.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        // The error text view must already be bound here for the listener to attach to it.
        setNetErrorClickListener();
    }

    @Override
    protected void loadData() {
        // While no adapter is attached, the list is set up and loaded with request code 70002.
        // Once an adapter is attached, later calls skip both steps.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initGoodsList();
            presenter.loadGoodsList(70002);
        }
    }

    @Override
    public void onRefresh() {
        // request code used for pull-to-refresh
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onClick(View v) {
        // Only the linear_left_back row, bound to linearRightBack, closes the screen, and any
        // other clicked id is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity itself is the context given to the network-settings launch.
                NetworkSettingLauncher.launch(NineGatherSnapGoodsListActivity.this);
            }
        });
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    /**
     * Returns the activity itself as the Activity the view interface requires.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }
}
