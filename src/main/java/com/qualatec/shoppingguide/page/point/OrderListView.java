/*
 * The contract an order list page fulfils for its presenter, which reaches the page's tab, host
 * activity and widgets only through these getters.
 */
package com.qualatec.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualatec.shoppingguide.page.point.bean.OrderTabBean;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/** An order list page, as its presenter sees it. */
public interface OrderListView {
    Activity getHostActivity();

    LinearLayout getErrorView();

    BetterRecyclerView getRecyclerView();

    /**
     * The tab this page lists; OrderListPresenter sends its status to user/orders.
     */
    OrderTabBean getOrderTab();

    String getTabName();

    String getPageFrom();

    /**
     * OrderListPresenter looks up the empty-list text in this layout's parent view.
     */
    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLoadingView();

    Button getReloadButton();
}
