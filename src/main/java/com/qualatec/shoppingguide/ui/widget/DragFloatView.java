/*
 * Takes every touch away from its children and moves itself by translation once the finger has
 * moved beyond the touch slop. A gesture that never passes the slop ends in performClick.
 */
package com.qualatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/** A floating view that the finger drags around; a touch that does not move is a click. */
public class DragFloatView extends LinearLayout {

    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            startX = getTranslationX();
            startY = getTranslationY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
            // Once past the slop, dragging stays true until the next down. With a 16 px slop, a 9
            // by 12 move (15 px) does not drag, but a 12 by 16 move (20 px) does.
            dragging |= Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dragging) {
                // The offsets are added to the translation taken at the down, so the view follows
                // the finger from where it was.
                setTranslationX(startX + dx);
                setTranslationY(startY + dy);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && !dragging) {
            performClick();
        }
        return true;
    }
}
