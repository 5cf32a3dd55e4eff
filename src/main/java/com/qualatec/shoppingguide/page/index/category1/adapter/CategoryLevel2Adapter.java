package com.qualatec.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.qualatec.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.qualatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The level-2 pages of the category pager, one CategoryLevel2Fragment per level-1 category.
 */
public class CategoryLevel2Adapter extends FragmentPagerAdapter {

    private List<CategoryLevel2Base> list;

    public CategoryLevel2Adapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    /** Replaces the pages; every page is built again from the new data. */
    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
