/*
 * Shows a home-page tab with a top navigation list, a tab strip and a pager, and hands loading and
 * refresh to an IndexNinePresenter through the NineIndexPageView getters. createContentView
 * inflates the root layout and stores the swipe, coordinator and app bar views in static fields.
 * initViews then builds the tab strip inside indicatorBase, finds the floating-button views, ties
 * pull-to-refresh to the app bar offset, marks the page prepared and calls loadIfEmpty. Push
 * intents arriving through onNewIntent become a presenter jump. Many references are static, so
 * every instance shares them, and onDestroyView clears them.
 */
package com.qualatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.aapush.bean.IntentDataBean;
import com.qualatec.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.track.PageTracker;

/**
 * @Description : 首页->九块九
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, NineIndexPageView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Static, so every instance shares it. createContentView sets it, initViews and
     * getSwipeToLoadLayout read it, and onDestroyView clears it.
     */
    public static SwipeToLoadLayout swipeLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    public static CoordinatorLayout coordinatorLayout;
    /**
     * Static app bar, assigned in createContentView and used in initViews, where the offset
     * listener is attached, and in getAppBarLayout.
     */
    public static AppBarLayout appBarLayout;
    //推送跳转URL
    private String pendingJumpUrl = "";
    /**
     * Set when onNewIntent accepts a push, and cleared right after the jump is requested.
     */
    private boolean hasPendingJump = false;
    //Tab
    private CustomTabLayout tabLayout;
    /**
     * Static, so creating another instance and calling its initPresenter replaces the presenter
     * that every instance uses; onDestroyView sets it to null.
     */
    private static IndexNinePresenter presenter;

    //悬浮按钮展示的布局
    private static RelativeLayout floatBtnLayout;
    /**
     * Found in initViews through rootView and exposed by the static getters below, so these stay
     * null until initViews runs and become null again after onDestroyView.
     */
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    //当前显示Item位置
    private static TextView floatBtnNumCurrent;
    //显示Item总数
    private static TextView floatBtnNumTotal;
    /**
     * Last offset reported by the app bar listener in initViews: 0 when the app bar is fully
     * expanded and negative as it collapses, e.g. -120 after it has scrolled 120 pixels up.
     */
    public static int verticalOffset = 0;

    /**
     * Returns true for every key except KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * 请使用这个方式实例化
     *
     * @param tag
     * @return
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, which the framework keeps
        // when it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 当Intent发生时调用onNewIntent,判断收到的推送是否为跳转页面
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // 提取分发数据
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both extras must be present: a push without INTENT_FROM_TYPE, or without an
        // IntentDataBean under intentBean, is only logged. Otherwise its URL goes to the static
        // presenter, so initPresenter must have run first.
        if (intent_from_type != null && intentDataBean != null) {
            // 更新待跳转URL
            pendingJumpUrl = intentDataBean.getUrl();
            hasPendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingJumpUrl);
            if (hasPendingJump) {
                presenter.jumpToPage(pendingJumpUrl); // 跳转到指定页面
                hasPendingJump = false;
            }
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void loadIfEmpty() {
        // Loads only once the fragment is both visible and prepared; initViews sets isPrepared, so
        // any call before that does nothing.
        if (isFragmentVisible && isPrepared) {
            try {
                // A null adapter is the only trigger for loading, so once an adapter is set, later
                // calls skip the request; code 70002 is passed to the presenter unchanged, and any
                // exception is caught and ignored.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                // 防止崩溃代码
            }
        }
    }

    @Override
    protected void initViews() {
        /** ##: 绑定布局 */
        View fragment_indicatior = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_tab_nine_new, indicatorBase, false);
        // Inflated with attachToRoot false and then added explicitly, so the tab layout gets
        // indicatorBase's layout params but is attached only once.
        indicatorBase.addView(fragment_indicatior);
        /**
         * Tab布局
         */
        tabLayout = (CustomTabLayout) indicatorBase
                .findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // 栏目刷新
        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on only while the app bar is
        // fully expanded.
        swipeLayout.setRefreshEnabled(false);
        /**
         * 初始化悬浮按钮布局
         */
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        /**
         * 监听AppBarLayout的上下滑动事件
         * 如果app没有被完全拉开，则停止下拉刷新
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // An offset of 0 means the app bar is fully expanded and enables pull-to-refresh;
                // any negative value, such as -40 during a partial collapse, disables it.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        /** ##: 请求数据 */
        isPrepared = true;
        // isPrepared must be set before this call, since loadIfEmpty returns early without it.
        loadIfEmpty();
        /** ##: 绑定网络错误点击事件 */
        bindNetErrorButton();
    }

    /**
     * 绑定网络错误布局按钮的点击事件
     */
    public void bindNetErrorButton() {
        // Only the network-settings text gets a listener here; the reload button is handed out
        // through getReloadButton instead.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // 跳转系统网络设置页面
                NetworkSettingLauncher.launch(getActivity());
            }
        });
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Only the root and three static views are taken here; the float-button views are looked
        // up later in initViews, which also uses swipeLayout and appBarLayout, so this must run
        // first.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        /** ##: 绑定 Views */
        swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the NineIndexPageView, so the presenter reaches the views
        // through the getters below.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public android.support.v4.app.FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    public void onResumeCompat() {
        super.onResumeCompat();
    }

    @Override
    public void onPauseCompat() {
        super.onPauseCompat();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getFrameLayout() {
        // The container that holds the tab strip inflated in initViews.
        return indicatorBase;
    }

    @Override
    protected void onPageShow() {
        // Each time the page is shown, a visit is reported to PageTracker after the base class
        // handling.
        super.onPageShow();
        // 发送首页切换统计
        PageTracker.track(getContext(), "");
    }

    @Override
    protected void onPageHide() {
        super.onPageHide();
        if (isFirstVisible) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears only the @Bind fields, so the static references are nulled by hand
        // afterwards to stop them holding the destroyed view tree; verticalOffset keeps its last
        // value.
        ButterKnife.unbind(this);
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        presenter = null;
        floatBtnLayout = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
    }

}
