/*
 * Keeps a clear mark in the right compound-drawable slot only while the field holds text, and
 * treats a lift inside the right padding strip as a tap on that mark.
 */
package com.qualatec.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app567293.R;

/** An EditText that shows a clear mark at its right end while it holds text; tapping the mark clears it. */
public class CleanableEditText extends EditText {

    private Drawable clear;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = context.getDrawable(R.drawable.edit_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once to its
        // natural size.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can report text changes before clear is assigned; the null
        // check skips those calls.
        if (clear != null) {
            setCompoundDrawables(null, null, text.length() > 0 ? clear : null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the mark's width. A 600 px field with 80 px of total right
        // padding clears on lifts at x 520 or more.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
