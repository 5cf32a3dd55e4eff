package com.qualatec.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.util.common.ScreenUtil;

/** Fades a page's title bar in as its content scrolls up: clear at the top, opaque from 120dp down. */
public class ScrollTitleHelper {

    private static final int FADE_DP = 120;

    public static void updateTitle(Context context, int y, int oldy, LinearLayout titleBar) {
        float fade = ScreenUtil.dpToPx(context, FADE_DP);
        int color = context.getResources().getColor(R.color.color_personal_title);
        int alpha = Math.round(255 * Math.min(1f, Math.max(0, y) / fade));
        titleBar.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
