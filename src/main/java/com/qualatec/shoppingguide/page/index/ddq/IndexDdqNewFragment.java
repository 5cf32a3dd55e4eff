/*
 * Hosts the rush-buy pager. It inflates a layout holding an indicator, a view pager, loading and
 * error views, a floating button group and a collapsing app bar, and hands them to a pager
 * presenter through the IndexDdqNewView getters. The floating button views, the app bar and its
 * last scroll offset are kept in static fields, so the list fragments can reach them through the
 * static getters; h() clears them again. Loading starts only once both the visible and prepared
 * flags are set. setupAppBarListener sets prepared and then retries the load, so a page that
 * became visible earlier loads at that point.
 */
package com.qualatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.ddq.presenter.IndexDdqPagerPresenter;
import com.qualatec.shoppingguide.page.index.ddq.presenter.IndexDdqPagerPresenterImpl;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.track.PageTracker;

/**
 * 首页抢购页面容器
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {

    /**
     * Returns false only for the back key; the event argument is not read, so any other key code
     * gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 悬浮按钮
     */
    private static RelativeLayout relativeFloatBtn;
    /**
     * These are static so list fragments can read them through the getters. Each inflateViews call
     * overwrites them, and they are null before that call and after h().
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /*AppBarLayout control*/

    public static int scrollOffset = 0;
    /**
     * scrollOffset above holds the last AppBarLayout vertical offset. It is 0 when the bar is
     * fully expanded and negative as it collapses, for example -120 when collapsed by 120 pixels.
     * List fragments read it to decide whether a downward drag should expand the bar first.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /*construct part*/

    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the argument bundle rather than a constructor parameter because the
        // platform recreates fragments through the empty constructor and restores only their
        // arguments.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*inject part*/

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * 异步加载数据载入失败UI
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Created in initPresenter; loadDataIfReady calls it without a null check.
     */
    private IndexDdqPagerPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void loadDataIfReady() {
        // Both flags are needed: a hidden page is not loaded, and neither is a page whose views
        // and app bar listener are not yet set up.
        if (isVisible && isPrepared) {
            try {
                // An adapter already on the pager means data was loaded, so showing the page again
                // does not reload it; any exception is logged instead of thrown.
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Records the page with an empty name each time it is shown.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        if (isInvisible) {
        }
    }

    @Override
    protected void setupAppBarListener() {
        // 记录AppBarLayout的偏移量
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Saved in a static field so list fragments can compare it with 0 in their touch
                // handling.
                scrollOffset = i;
            }
        });

        // The page is marked prepared only after the listener is attached, and loading is then
        // retried in case the page was already visible.
        isPrepared = true;
        loadDataIfReady();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        /*FloatButton*/
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        // These static assignments replace any left by an earlier instance.
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        /*AppBarLayout*/
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        // appBarLayout must be set here, before setupAppBarListener registers on it.
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexDdqNewView.
        presenter = new IndexDdqPagerPresenterImpl(this);
    }

    @Override
    public void h() {
        // After the base version runs, the ButterKnife fields are cleared and every static view
        // reference is nulled, so the list fragments' static getters return null from then on.
        super.h();
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public android.support.v4.app.FragmentManager getChildFragmentManager() {
        // Satisfies IndexDdqNewView by returning the base class's child fragment manager.
        return super.getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
