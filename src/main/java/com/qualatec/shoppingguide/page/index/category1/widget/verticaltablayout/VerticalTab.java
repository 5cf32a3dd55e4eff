/*
 * Tab view made of a single centered, one-line title that fills the whole tab. setChecked is the
 * only place the checked look and the stored flag change. The constructor and toggle both go
 * through it, so the flag and the colors stay in step.
 */
package com.qualatec.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabItemView;

/**
 * One tab of VerticalTabLayout: a title; checked = white background and red bold title.
 */
public class VerticalTab extends VerticalTabItemView {

    private final TextView titleView;
    private boolean checked;

    public VerticalTab(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels (sp), so the title follows the user's font size
        // setting.
        titleView.setTextSize(14);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This must come after titleView exists, because setChecked styles the title; called
        // earlier, it would throw.
        setChecked(false);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_category_tab_bac));
        titleView.setTextColor(getResources().getColor(checked ? R.color.color_category_tab_checked : R.color.color_category_tab_text));
        // Fake bold is a flag on the Paint, so the view is invalidated to redraw with the new
        // weight.
        titleView.getPaint().setFakeBoldText(checked);
        titleView.invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
