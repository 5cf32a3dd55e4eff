/*
 * Writes log lines under the tag shoppingguide at error, info or debug level; log and error only
 * forward to i and e.
 */
package com.qualatec.shoppingguide.util.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        i(msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The only method here that logs under a tag the caller chooses.
     */
    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
