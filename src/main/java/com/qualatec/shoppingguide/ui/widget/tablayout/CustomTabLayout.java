package com.qualatec.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.util.common.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles bound to a ViewPager: the pager's page is the selected tab (marked), a tap on a tab
 * selects its page, and the row scrolls the selected tab into view.
 */
public class CustomTabLayout extends HorizontalScrollView implements View.OnClickListener {

    private final LinearLayout row;
    private ViewPager pager;
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per item, bound to the pager. */
    public void setViewPager(ViewPager viewPager, List<TabItem> tabs) {
        row.removeAllViews();
        int padding = ScreenUtil.dpToPx(getContext(), 12);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.index_tab_text));
            tab.setTag(i);
            tab.setOnClickListener(this);
            row.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (pager != viewPager) {
            pager = viewPager;
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        select(pager.getCurrentItem());
    }

    /** Shows one tab per title, bound to the pager. */
    public void setTitles(ViewPager viewPager, List<String> titles) {
        List<TabItem> tabs = new ArrayList<>();
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        setViewPager(viewPager, tabs);
    }

    /** The text sizes (sp) of the tabs and of the selected tab. */
    public void setTextSize(float normal, float selected) {
        textSize = normal;
        selectedTextSize = selected;
        if (pager != null) {
            select(pager.getCurrentItem());
        }
    }

    /** Same as {@link #setTextSize(float, float)}. */
    public void setTextSizes(float normal, float selected) {
        setTextSize(normal, selected);
    }

    /** Where the selected tab stands once scrolled into view: this many pixels from the row's start. */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem((Integer) v.getTag());
    }

    private void select(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
        }
        View selected = row.getChildAt(position);
        if (selected != null) {
            scrollTo(Math.max(0, selected.getLeft() - scrollOffset), 0);
        }
    }
}
