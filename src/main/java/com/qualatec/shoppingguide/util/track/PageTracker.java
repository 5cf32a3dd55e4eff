package com.qualatec.shoppingguide.util.track;

import android.content.Context;

public class PageTracker {

    public static void trackPage(Context context, String name) {
        com.xckj.stat.sdk.b.g.a(context, "page", name);
    }

    public static void track(Context context, String name) {
        trackPage(context, name);
    }
}
