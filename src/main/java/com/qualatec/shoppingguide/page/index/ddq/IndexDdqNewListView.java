/*
 * Declares what the rush-buy list presenter needs from its page: the goods list with its layout
 * manager and swipe layout, the round being shown, tracking titles, empty, loading and error
 * views, the floating button group, the app bar pieces and the host activity. In
 * IndexDdqNewListFragment, the floating button and app bar getters return the parent page's shared
 * static fields.
 */
package com.qualatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页抢购列表View
 */

public interface IndexDdqNewListView
{
    // 商品显示View控制
    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    // 追踪页码页面标题副标题属性
    String getPageTitle();

    String getPageSubtitle();

    // 下拉刷新&上拉加载
    SwipeToLoadLayout getSwipeLayout();

    // LayoutManager
    LinearLayoutManager getLayoutManager();

    // EmptyBase
    RelativeLayout getEmptyBaseLayout();

    // FloatButton
    RelativeLayout getFloatBtnContainer();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    // AppBarLayout
    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    // LoadingBase
    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    // 基础属性
    Activity getHostActivity();
}
