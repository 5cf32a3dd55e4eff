/*
 * Abstract FrameLayout for vertical tab items; subclasses must supply Checkable's setChecked,
 * isChecked and toggle, as none are defined here.
 */
package com.qualatec.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 文件描述：VerticalTabItemView
 */

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {
    public VerticalTabItemView(Context context) {
        super(context);
    }
}
