/*
 * Shows one order tab as a vertical pull-to-refresh list and hands loading to a
 * LocalOrderListPresenter, which reaches the list, swipe layout, loading view and error view
 * through the OrderListView getters. newInstance stores the tab bean, index and origin as
 * arguments, and inflateView and loadArguments copy them into fields. initView configures the
 * recycler, sets isPrepared and calls lazyLoad. lazyLoad calls init and then the first load only
 * when the fragment is visible, prepared and attached, and its list has no adapter. This class
 * keeps its own static visibleState, separate from MyOrderListFragment's.
 */
package com.qualatec.shoppingguide.page.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.point.bean.OrderTabBean;
import com.qualatec.shoppingguide.page.point.presenter.LocalOrderListPresenter;
import com.qualatec.shoppingguide.page.point.presenter.OrderListPresenter;
import com.qualatec.shoppingguide.page.point.presenter.OrderListPresenterContract;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListLocalFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {
    /**
     * Shared by all instances of this class: r_ sets it to 1 and s_ sets it to 0, so the last call
     * by any instance wins.
     */
    public static int visibleState = 0;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private int currentPage = 0;
    /**
     * Holds an empty bean until the arguments are read, so getOrderTab has a value even before
     * inflateView runs.
     */
    private OrderTabBean orderTab = new OrderTabBean();
    /**
     * loadArguments uses a null tabName as its sign that the arguments have not been copied yet.
     */
    private String tabName;
    private String pageFrom;
    private int pageIndex;
    /**
     * Assigned only in initView, so getLayoutManager returns null before that.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Typed as the contract, so this fragment only depends on init and loadData from the
     * presenter.
     */
    private OrderListPresenterContract presenter;

    /**
     * Example: newInstance(tab, 0, from) stores 0 as an Integer under page_index, and getInt reads
     * it back as 0.
     */
    public static MyOrderListLocalFragment newInstance(OrderTabBean orderTabBean, int pageIndex, String pageFrom) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", orderTabBean);
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from", pageFrom);

        MyOrderListLocalFragment fragment = new MyOrderListLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        // After this bind, the six @Bind fields refer to views inside the view that super.a
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void loadArguments() {
        super.loadArguments();

        // When inflateView has already set tabName, the arguments are not read twice. A missing
        // page_obj makes getTabName throw.
        if (tabName == null) {
            orderTab = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = orderTab.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();

        if (isLoaded) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isFragmentVisible);

        // Loading starts only while the list has no adapter, so once an adapter is attached, later
        // lazyLoad calls skip the presenter entirely.
        if (isFragmentVisible && isPrepared && recyclerOrderList != null && recyclerOrderList.getAdapter() == null && getActivity() != null) {

            presenter.init();
            // load type of the first load
            presenter.loadData(OrderListPresenter.LOAD_FIRST);
        }
    }

    @Override
    public void createPresenter() {
        // createPresenter has to run before initView calls lazyLoad, or presenter is null when
        // lazyLoad reaches it.
        presenter = new LocalOrderListPresenter(this);
    }

    public void bindNetSettingListener() {
        // The activity is looked up when the user clicks, so a click after the fragment detaches
        // passes null to the launcher.
        tvNetErrorGoNetSetting.setOnClickListener(v -> NetworkSettingLauncher.launch(getActivity()));
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copies the arguments unconditionally, which sets tabName before any later loadArguments
        // call checks it.
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        orderTab = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = orderTab.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {
        recyclerOrderList.setHasFixedSize(true);
        // The same manager instance is returned by getLayoutManager to the presenter.
        recyclerOrderList.setLayoutManager(layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));
        // lazyLoad below checks this flag, so it has to be set first or the first load is skipped.
        isPrepared = true;

        lazyLoad();

        // Listeners are attached after the first load request has been made.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingListener();
    }

    /**
     * Triggered by the swipe layout after initView registers this fragment, and passes 70001 to
     * the presenter unchanged.
     */
    @Override
    public void onRefresh() {
        // load type of a pull-to-refresh
        presenter.loadData(70001);
    }

    @Override
    public OrderTabBean getOrderTab() {
        return orderTab;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void h() {
        super.h();
        // After this call all six view fields are null, and the getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void r_() {
        super.r_();
        visibleState = 1;

    }

    @Override
    public void s_() {
        super.s_();
        visibleState = 0;
    }

}
