/*
 * Vertical, scrollable strip of VerticalTab views built from a CategoryLevel1Adapter. The selected
 * index is the shared state. setTabSelected checks that one tab, unchecks the rest and scrolls it
 * toward the middle. A click handler reads the index before changing it, to choose between the
 * selected and reselected callbacks. setTabAdapter rebuilds every tab and selects the first one
 * without notifying any listener.
 */
package com.qualatec.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qualatec.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of tabs, one selected at a time. A click selects the tab and tells the listeners;
 * setTabSelected only moves the selection (used to follow the pager).
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The height given to each tab created by setTabAdapter; setTabHeight also updates tabs that
     * already exist.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected; it stays -1 after setTabAdapter only when the adapter has no
     * tabs.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
        // Tabs that already exist get the new height in their layout params in place, and
        // requestLayout then applies it.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).getLayoutParams().height = height;
        }
        tabStrip.requestLayout();
    }

    public void setTabAdapter(CategoryLevel1Adapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            VerticalTab tab = new VerticalTab(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared before setTabSelected overwrites selected, because afterwards
                    // position always equals it. Example: with tab 2 selected, clicking tab 2
                    // fires onTabReselected, and clicking tab 3 fires onTabSelected.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    // Iterates over a copy, so a listener that adds a listener during the callback
                    // does not cause a ConcurrentModificationException.
                    for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                        if (reselected) {
                            listener.onTabReselected((VerticalTab) v, position);
                        } else {
                            listener.onTabSelected((VerticalTab) v, position);
                        }
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With zero tabs this call is ignored by the range check.
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        // Positions out of range, including -1, are ignored without changing the selection or the
        // scroll.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((VerticalTab) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        // Centers the tab: for example, a tab with top 300 and height 100 in a 400-high view gives
        // 300 + 50 - 200 = 150. Before the tabs are laid out, their top and height are still 0.
        smoothScrollTo(0, tab.getTop() + tab.getHeight() / 2 - getHeight() / 2);
    }
}
