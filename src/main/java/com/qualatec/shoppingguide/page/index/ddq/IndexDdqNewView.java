/*
 * Lists what the rush-buy pager presenter needs from its container page: error and loading views,
 * the host activity, a child fragment manager, the tab background, the indicator and the view
 * pager.
 */
package com.qualatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页抢购页容器View
 */

public interface IndexDdqNewView {
    // 活动View端控制
    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();
    // 基础属性
    Activity getHostActivity();
    FragmentManager getChildFragmentManager();
    // MainTab背景容器
    RelativeLayout getTabBackground();
    // Indicator
    RecyclerIndicatorView getIndicatorView();
    HackyViewPager getViewPager();
    // 数据载入View
    LinearLayout getLoadingLayout();
}
