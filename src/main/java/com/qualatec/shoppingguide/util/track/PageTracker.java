package com.qualatec.shoppingguide.util.track;

import android.content.Context;

public class PageTracker {

    public static void trackPage(Context context, String name) {
        com.xckj.stat.sdk.b.g.a(context, "page", name);
    }

    /** A tab shown: its position (from 1), its group, title and id. */
    public static void trackTab(Context context, String position, String group, String title, String id) {
        com.xckj.stat.sdk.b.g.a(context, "tab", position + "|" + group + "|" + title + "|" + id);
    }

    public static void track(Context context, String name) {
        trackPage(context, name);
    }

    /** A page of a pager: its number, title and subtitle. */
    public static void trackPageDetail(Context context, String pageNo, String title, String subtitle, String name) {
        com.xckj.stat.sdk.b.g.a(context, "page_detail", pageNo + "|" + title + "|" + subtitle + "|" + name);
    }
}
