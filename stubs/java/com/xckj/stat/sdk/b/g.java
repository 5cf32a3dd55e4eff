// Stand-in for an analytics SDK's event call as this app shipped it (renamed): events are kept in memory, never sent.
package com.xckj.stat.sdk.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g {
    private static final List<String> EVENTS = new ArrayList<>();

    /** Records the event as {@code eventId|label}. */
    public static synchronized void a(Context context, String eventId, String label) {
        EVENTS.add(eventId + "|" + label);
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<String> events() {
        return new ArrayList<>(EVENTS);
    }
}
