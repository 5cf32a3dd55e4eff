/*
 * Lets HotSearchHolder reach the home tab's views, its fragment and its activity without depending
 * on the class that implements them. The presenter sets visibility, text, adapters and listeners
 * on what these getters return.
 */
package com.qualatec.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.MyGridView;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/** The home tab as its presenter HotSearchHolder sees it. */
public interface IndexHomeNewView {

    LinearLayout getNotSignLayout();

    LinearLayout getSignedLayout();

    /**
     * HotSearchHolder takes the child fragment manager for the pager, and the activity for opening
     * a search, from this fragment.
     */
    Fragment getFragment();

    CustomTabLayout getTabLayout();

    RelativeLayout getSignLayout();

    TextView getSearchRecommendText();

    LinearLayout getErrorReloadLayout();

    LinearLayout getStrategyBaseLayout();

    LinearLayout getStrategyButton();

    View getPlaceholderView();

    LinearLayout getFloatAdLayout();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImage();

    HackyViewPager getViewPager();

    MyGridView getCategoryGrid();

    /**
     * Used as the Context for network requests, picture loads and opening URLs.
     */
    Activity getHostActivity();
}
