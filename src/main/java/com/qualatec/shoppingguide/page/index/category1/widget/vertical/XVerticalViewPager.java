/*
 * ViewPager subclass that keeps a VerticalPageTransformer and applies it after each layout pass.
 * Each visible child is placed at position 0, which in the transformer means full alpha and no
 * vertical offset.
 */
package com.qualatec.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The category pager: one level-2 page shown at a time, placed by a VerticalPageTransformer.
 */
public class XVerticalViewPager extends ViewPager {

    private VerticalPageTransformer transformer;
    private int pageMargin;
    private Drawable pageMarginDrawable;

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, VerticalPageTransformer transformer) {
        this.transformer = transformer;
        // Requests a layout so that the new transformer is applied in the next onLayout, without
        // waiting for another change.
        requestLayout();
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
    }

    public void setPageMarginDrawable(Drawable drawable) {
        pageMarginDrawable = drawable;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The transformer null check sits in the loop condition, so with no transformer set no
        // child is touched.
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Children that are invisible or gone are left as they are.
            if (page.getVisibility() == VISIBLE) {
                transformer.transformPage(page, 0f);
            }
        }
    }
}
