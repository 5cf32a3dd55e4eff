package com.qualatec.shoppingguide.page.point;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.shoppingguide.ui.widget.CleanableEditText;

/** The order search screen, as its presenter sees it. */
public interface OrderSearchView {
    Activity getActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchButton();

    LinearLayout getLoadingView();

    TextView getProgressMessage();
}
