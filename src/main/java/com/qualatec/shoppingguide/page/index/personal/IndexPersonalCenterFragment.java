/*
 * Shows the personal-center tab: it inflates its layout, binds the widgets, and exposes each
 * widget through the PersonalCenterView getters so that PersonalCenterPresenterImpl can fill the
 * sign-in, points, order, tool and activity areas. initViews needs createPresenter to have run
 * first, because it calls presenter.init and then attaches the click and scroll listeners. Each
 * time the fragment becomes visible, the presenter reloads user, page and module data. The
 * settings entry is the only click handled here, and it opens the user-settings screen. h unbinds
 * the views, after which every getter returns null.
 */
package com.qualatec.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.qualatec.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.qualatec.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.widget.MyGridView;
import com.qualatec.shoppingguide.ui.widget.NotifyingScrollView;
import com.qualatec.shoppingguide.util.ScrollTitleHelper;
import com.qualatec.shoppingguide.util.track.PageTracker;

/**
 * Serves both as the click listener for its own views and as the PersonalCenterView handed to the
 * presenter in createPresenter.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {
    /** Presenter对象 */
    private PersonalCenterPresenter presenter;
    /** 跟随滚动主题区域 */
    @Bind(R.id.linear_personal_title_base) LinearLayout linear_personal_title_base;
    /** 我的-设置按钮 */
    @Bind(R.id.linear_personal_to_setting) LinearLayout linear_personal_to_setting;
    /** Scroll View 区域*/
    @Bind(R.id.scroll_personal) NotifyingScrollView scrollPersonal;
    /** 用户头像logo */
    @Bind(R.id.img_personal_user_logo) ImageView img_personal_user_logo;
    /** 用户-登录注册 */
    @Bind(R.id.tv_personal_login_register) TextView tv_personal_login_register;
    /** 签到模块的基础布局 */
    @Bind(R.id.relative_sign_base) RelativeLayout relative_sign_base;
    /** 签到引导-点击签到 */
    @Bind(R.id.linear_personal_sign_in) LinearLayout linear_personal_sign_in;
    /** 签到引导-提醒文字 */
    @Bind(R.id.tv_sign_remind) TextView tv_sign_remind;
    /** 未开放签到提醒-layout */
    @Bind(R.id.linear_not_sign_remind) LinearLayout linear_not_sign_remind;
    /** 未开放签到提醒-文字 */
    @Bind(R.id.tv_not_sign_remind) TextView tv_not_sign_remind;
    /** 积分模块的base */
    @Bind(R.id.linear_personal_point_info) LinearLayout linear_personal_point_info;
    /** 积分模块的-赚积分规则 */
    @Bind(R.id.linear_personal_module_point_info_rules) LinearLayout linear_personal_module_point_info_rules;
    /** 积分模块的-积分个数的text */
    @Bind(R.id.tv_personal_module_point_info_num) TextView tv_personal_module_point_info_num;
    /** 积分模块的-提现集点 */
    @Bind(R.id.linear_personal_module_point_info_withdraw) LinearLayout linear_personal_module_point_info_withdraw;
    /** 积分模块的-积分商城 */
    @Bind(R.id.linear_personal_module_point_info_store) LinearLayout linear_personal_module_point_info_store;
    /** 积分模块的-本月估算的text */
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month) TextView tv_personal_module_point_info_estimate_this_month;
    /** 积分模块的-今日收益text */
    @Bind(R.id.tv_personal_module_point_info_estimate_today) TextView tv_personal_module_point_info_estimate_today;
    /** 我的订单状态区域的base */
    @Bind(R.id.linear_personal_goods_status) LinearLayout linear_personal_goods_status;
    /** 我的订单的base */
    @Bind(R.id.linear_to_my_order) LinearLayout linear_to_my_order;
    /** 我的收藏的base */
    @Bind(R.id.linear_to_collect) LinearLayout linear_to_collect;
    /** 我的浏览足迹的base */
    @Bind(R.id.linear_to_footprint) LinearLayout linear_to_footprint;
    /** 淘客管理的基础布局 */
    @Bind(R.id.linear_personal_center_tk_tools_base) LinearLayout linear_personal_center_tk_tools_base;
    /** 淘客管理的网格布局 */
    @Bind(R.id.grid_personal_center_tk_tools) MyGridView grid_personal_center_tk_tools;
    /** 活动的base */
    @Bind(R.id.linear_personal_center_activity_base) LinearLayout linear_personal_center_activity_base;
    /** 网格布局：活动 */
    @Bind(R.id.grid_personal_center_activity) MyGridView grid_personal_center_activity;
    /** 工具的base */
    @Bind(R.id.linear_personal_center_tools_base) LinearLayout linear_personal_center_tools_base;
    /** 网格布局：工具 */
    @Bind(R.id.grid_personal_center_tools) MyGridView grid_personal_center_tools;

    // ============================ 基础 ============================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class. Binding against it fills the @Bind fields
        // through the view binder, which throws if any required id is missing from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void createPresenter() {
        // Passes this fragment as the view, so the presenter reaches widgets only through the
        // PersonalCenterView getters, which return null before binding and after h.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    protected void markLazyLoaded() {
        // Sets lazyLoaded once, and only after initViews has set viewCreated; calls before that
        // leave the flag false, and later calls change nothing.
        if (!lazyLoaded && viewCreated) {
            try {
                lazyLoaded = true;
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // The loads run only while visible is set. The presenter null check skips them if
        // createPresenter has not run yet, but the page is still tracked in that case.
        if (visible) {
            if (presenter != null) {
                // User data loads first, then page data, then module data, each time the fragment
                // becomes visible, so returning to the tab refreshes all three.
                presenter.loadUserData();
                presenter.loadPageData();
                presenter.loadModuleData();
            }

            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        if (visible) {

        }
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    private void initScrollListener() {
        // Each scroll change hands the new and previous vertical offsets, together with the title
        // layout, to ScrollTitleHelper; the horizontal offsets are not used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ScrollTitleHelper.updateTitle(IndexPersonalCenterFragment.this.getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 打开用户设置activity
     */
    private void openUserSetting() {
        // getActivity is dereferenced without a check, so this may only run while the fragment is
        // attached; it is reached only from onClick.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    public static IndexPersonalCenterFragment newInstance(String tagName) {
        Bundle bundle = new Bundle();
        // The tag name is stored in the arguments bundle under the key "tag"; Android keeps
        // fragment arguments when it recreates a fragment, which it does not do for constructor
        // parameters.
        bundle.putString("tag", tagName);
        IndexPersonalCenterFragment indexPersonalCenterFragment = new IndexPersonalCenterFragment();
        indexPersonalCenterFragment.setArguments(bundle);

        return indexPersonalCenterFragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters. The result goes
        // into the inherited rootView field instead of being returned.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
    }

    @Override
    protected void initViews() {
        // Only the settings entry gets this fragment as its click listener, which is why onClick
        // handles a single id.
        linear_personal_to_setting.setOnClickListener(this);

        // presenter is used without a null check, so createPresenter must have run before
        // initViews.
        presenter.init();
        initScrollListener();

        // viewCreated must be set before markLazyLoaded is called, or that method leaves
        // lazyLoaded unset.
        viewCreated = true;
        markLazyLoaded();
    }

    @Override
    public void h() {
        super.h();
        // After the base call, clears every bound field through the binder's unbind, so any later
        // getter call returns null.
        ButterKnife.unbind(this);
    }

    @Override
    public void r_() {
        super.r_();
    }

    @Override
    public void s_() {
        super.s_();
        // Only user data is reloaded here, not page or module data, and only while visible is set.
        if (visible) {
            presenter.loadUserData();
        }
    }

    /**
     * Returns true for any key code except back, and ignores the event. For example, KEYCODE_BACK
     * gives false and KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int code, KeyEvent event) {
        return code != KeyEvent.KEYCODE_BACK;
    }

    // ========================= PersonalCenterView ===============================

    @Override
    public LinearLayout getSignInLayout() {
        // Each PersonalCenterView getter below returns its bound field as is, with no lookup, so
        // it returns null before binding and after h.
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public TextView getEstimateTodayText() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the settings layout id has a case, so a click from any
        // other view does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }
}
