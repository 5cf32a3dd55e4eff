/*
 * Gives the personal page's presenter its activity and the views for the cache size, the version
 * name with its reminder and notification, and the top logo.
 */
package com.qualatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The older personal page, as its presenter sees it. */
public interface PersonalView {

    LinearLayout getVersionNameLayout();

    Activity getAttachedActivity();

    TextView getCacheSizeView();

    TextView getVersionRemindView();

    TextView getVersionNameView();

    TextView getVersionNotificationView();

    ImageView getTopLogoView();
}
