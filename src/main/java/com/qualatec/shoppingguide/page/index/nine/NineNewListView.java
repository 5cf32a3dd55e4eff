/*
 * Interface exposing a goods-list tab's host Activity, tab bean and views. NineNewListFragment
 * implements it with its own bound views, except for the three float controls, which it takes from
 * IndexNineNewFragment.
 */
package com.qualatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NineNewListView {

    Activity getHostActivity();

    NineNewTabBean getTabBean();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearLoading();

    NestedScrollView getScrollLoadStatusBase();

    BetterRecyclerView getRecyclerGoodsList();
}
