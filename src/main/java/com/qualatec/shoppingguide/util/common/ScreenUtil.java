/*
 * Converts dp to pixels with the display density, either the system's or a context's, and reads
 * the screen width in pixels.
 */
package com.qualatec.shoppingguide.util.common;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int dp2px(double dp) {
        return dpToPx(Resources.getSystem(), dp);
    }

    public static int dpToPx(Context context, double dp) {
        return dpToPx(context.getResources(), dp);
    }

    private static int dpToPx(Resources resources, double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 7dp at
        // density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
