/*
 * Gives a fragment pager its pages and tab titles: setData swaps in two lists, keeping the
 * callers' references, and notifies the pager, which then reads the count, each page and each
 * title by position.
 */
package com.qualatec.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** The pages of a pager, titled by the names paired with them by index. */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<?> titles = new ArrayList<>();
    private List<? extends Fragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(Context context, FragmentManager manager) {
        super(manager);
    }

    public void setData(List<?> titles, List<? extends Fragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles pair with pages by index, so titles needs at least getCount() entries;
        // String.valueOf turns a null title into the text "null".
        return String.valueOf(titles.get(position));
    }
}
