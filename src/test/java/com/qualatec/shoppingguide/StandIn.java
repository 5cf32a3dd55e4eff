package com.qualatec.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.server.ApiServer;

import java.util.function.BooleanSupplier;

/** Test helper: starts the API stand-in on a loopback port and waits for work posted to the main looper. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in on the port (0 = any free one) and points the app's client at it. */
    public static ApiServer start(int port) {
        ApiServer server = ApiServer.start(port);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    /** Idles the main looper until the condition holds: answers of the stand-in arrive in the background. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
