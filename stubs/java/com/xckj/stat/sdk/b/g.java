// Stand-in for an analytics SDK's event call as this app shipped it (renamed): events go to the log, never sent.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

public class g {

    /** Records the event as {@code eventId|label}. */
    public static void a(Context context, String eventId, String label) {
        Log.i("stat", eventId + "|" + label);
    }
}
