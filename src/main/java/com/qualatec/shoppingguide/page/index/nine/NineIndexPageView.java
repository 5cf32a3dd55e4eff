/*
 * Interface listing what an index page with tabs and a pager exposes. It covers its Activity and
 * FragmentManager, the CustomTabLayout, ViewPager, AppBarLayout and FrameLayout, a
 * SwipeToLoadLayout and a RecyclerView, and the loading and error layouts with a reload button.
 */
package com.qualatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface NineIndexPageView {

    Activity getActivity();

    FragmentManager getFragmentManager();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getFrameLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
