/*
 * Shows one order tab as a vertical pull-to-refresh list and hands all loading to an
 * OrderListPresenter, which reaches the list, swipe layout, loading view and error view through
 * the OrderListView getters. newInstance packs the tab bean, index and origin into the arguments,
 * and inflateView and loadArguments read them back into fields. initView sets up the recycler,
 * marks the fragment prepared and calls lazyLoad. lazyLoad starts the first load only when the
 * fragment is visible, prepared and attached, and its list has no adapter yet. createPresenter
 * must run before lazyLoad or onRefresh, because both call the presenter.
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
import com.qualatec.shoppingguide.page.point.presenter.OrderListPresenter;
import com.qualatec.shoppingguide.page.point.presenter.OrderListPresenterContract;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {
    /**
     * Class-wide flag: r_ sets it to 1 and s_ sets it to 0. Because it is static, whichever
     * instance ran last decides the value for every instance.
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
     * Starts as an empty bean so getOrderTab has a value before the arguments are read.
     * inflateView or loadArguments later replaces it with the bean from the arguments.
     */
    private OrderTabBean orderTab = new OrderTabBean();
    /**
     * Also marks whether the arguments have been read, since loadArguments only reads them while
     * this is null.
     */
    private String tabName;
    private String pageFrom;
    private int pageIndex;
    /**
     * Null until initView creates the manager, so getLayoutManager returns null before then.
     */
    private LinearLayoutManager layoutManager;
    private OrderListPresenterContract presenter;

    /**
     * Example: newInstance(tab, 2, from) stores 2, autoboxed to an Integer, under page_index, and
     * getInt later reads it back as 2.
     */
    public static MyOrderListFragment newInstance(OrderTabBean orderTabBean, int pageIndex, String pageFrom) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", orderTabBean);
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from", pageFrom);

        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until this bind runs on the view returned by super.a.
        View view = super.a(inflater, container, savedInstanceState);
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

        // Skips the reads when inflateView has already set tabName. The arguments must hold a
        // non-null page_obj, or getTabName throws.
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

        // The checks skip the load in four cases: the fragment is not visible, initView has not
        // run, the views are unbound, or there is no activity. Loading only starts while the list
        // has no adapter, so calls after an adapter is attached do nothing.
        if (isFragmentVisible && isPrepared && recyclerOrderList != null && recyclerOrderList.getAdapter() == null && getActivity() != null) {

            presenter.init();
            // load type of the first load
            presenter.loadData(OrderListPresenter.LOAD_FIRST);
        }
    }

    @Override
    public void createPresenter() {
        // The presenter gets this fragment as its OrderListView and reads every view through the
        // getters below.
        presenter = new OrderListPresenter(this);
    }

    public void bindNetSettingListener() {
        // getActivity is called when the text is clicked, not when the listener is attached.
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
        // Reads the same arguments as loadArguments but without the null check, so tabName is set
        // here whichever of the two runs first.
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        orderTab = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = orderTab.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {
        recyclerOrderList.setHasFixedSize(true);
        // The manager is also kept in a field so the presenter can get it through
        // getLayoutManager.
        recyclerOrderList.setLayoutManager(layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));
        // Must be set before the lazyLoad call below, which checks isPrepared; without it the
        // first load would be skipped.
        isPrepared = true;

        lazyLoad();

        // From here on, pulling the list calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingListener();
    }

    /**
     * Reloads through the same presenter that lazyLoad starts, passing the code 70001 unchanged.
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
        // Unbinding after super.h nulls all six bound views, so every view getter returns null
        // from then on.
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
