package com.qualatec.shoppingguide.page.index.category1.widget.vertical;

import android.view.View;

/**
 * Places a page of a vertical pager: position 0 is the shown page, -1 the one above, 1 the one below;
 * pages further away are hidden.
 */
public class VerticalPageTransformer {

    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
