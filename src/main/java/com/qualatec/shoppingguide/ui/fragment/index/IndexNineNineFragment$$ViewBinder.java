/*
 * Copies the four views that IndexNineNineFragment declares with @Bind out of an inflated view
 * tree into the fragment's fields, and nulls them again on unbind.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;

/**
 * ================================================
 * 九块九 Fragment ViewBinder
 * ================================================
 */
public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View temp;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout without R.id.tab stops binding here instead of leaving a null field.
        temp=(View)finder.findRequiredView( source, R.id.tab, "field 'tab'" );
        target.tab=(FrameLayout)finder.castView( temp, R.id.tab, "field 'tab'" );
        temp=(View)finder.findRequiredView( source, R.id.view_cut_line, "field 'viewCutLine'" );
        // viewCutLine is declared as a plain View, so no castView type check is needed.
        target.viewCutLine=temp;
        temp=(View)finder.findRequiredView( source, R.id.linear_tab, "field 'linearTab'" );
        target.linearTab=(LinearLayout)finder.castView( temp, R.id.linear_tab, "field 'linearTab'" );
        temp=(View)finder.findRequiredView( source, R.id.viewpager, "field 'viewpager'" );
        target.viewpager=(ViewPager)finder.castView( temp, R.id.viewpager, "field 'viewpager'" );
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment drop its references to the released view tree.
        target.tab=null;
        target.viewCutLine=null;
        target.linearTab=null;
        target.viewpager=null;
    }
}
