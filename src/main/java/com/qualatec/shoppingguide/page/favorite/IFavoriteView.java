/*
 * Declares what the favourites presenter needs from its page: the host activity, the root view,
 * and one getter for each control it shows, hides, fills or listens to. The presenter treats a
 * null getView as a page that is gone and updates nothing.
 */
package com.qualatec.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/** The favourites page as its presenter sees it. */
public interface IFavoriteView {

    /**
     * Serves as the Context for requests and login checks, and starts the login and
     * network-setting screens.
     */
    Activity getHostActivity();

    /** The page's root view (the views without a getter of their own are found in it). */
    View getView();

    /**
     * Its state is read before a click on the "all" row to pick check or uncheck, and showChecks
     * rewrites it.
     */
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectManage();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearInvalidCbx();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    LinearLayout getLinearNotLogin();

    /**
     * Works the same way as the "all" box, for the invalid rows.
     */
    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearCollectManage();
}
