/*
 * Gives TodayNewsPresenter the host activity, the fragment whose child fragment manager hosts the
 * pager's pages, and the views it fills: the tab layout, pager, pop grid, hot-search text, float
 * ad and its image, and the reload layout shown when the classification request fails.
 */
package com.qualatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.DragFloatView;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/** The older today page, as its presenter sees it. */
public interface IndexFragmentView {

    Activity getHostActivity();

    BaseFragment getFragment();

    TextView getHotSearchDescView();

    ImageView getTitleLogoView();

    LinearLayout getTitleLogoLayout();

    GridView getDeployGridView();

    HackyViewPager getViewPager();

    DragFloatView getFloatAdView();

    CustomTabLayout getTabLayout();

    View getCutLineIndicator();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();
}
