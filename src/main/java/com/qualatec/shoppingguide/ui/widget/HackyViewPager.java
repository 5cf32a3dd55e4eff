/*
 * Adds nothing to ViewPager beyond its two constructors; TodayNewsPresenter sets the goods-page
 * adapter on it.
 */
package com.qualatec.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of the tab pages. */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
