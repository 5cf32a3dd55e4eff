package com.qualatec.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The cid of the today page to show: a push keeps its classification here, "-1" is none. */
public class TodayCidStore {

    private static final String KEY_CID = "cid";

    public static String getCid(Context context) {
        return prefs(context).getString(KEY_CID, "-1");
    }

    public static void saveCid(Context context, String cid) {
        prefs(context).edit().putString(KEY_CID, cid).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("today_cid", Context.MODE_PRIVATE);
    }
}
