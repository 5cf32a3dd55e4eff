/*
 * Supplies VerticalTabLayout.setTabAdapter with a count and a title per position, read from a list
 * of CategoryLevel1.
 */
package com.qualatec.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.qualatec.shoppingguide.page.index.category1.bean.CategoryLevel1;

import java.util.List;

/**
 * The tabs of VerticalTabLayout: one per level-1 category.
 */
public class CategoryLevel1Adapter {

    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * position must lie in 0..getCount()-1, or List.get throws.
     */
    public String getTitle(int position) {
        return list.get(position).getTitle();
    }
}
