/*
 * Declares a RecyclerView that adds nothing of its own: both constructors pass the context, and
 * the layout attributes when given, straight to RecyclerView.
 */
package com.qualatec.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The goods and order lists. */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
