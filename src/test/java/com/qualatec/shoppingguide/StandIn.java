package com.qualatec.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.personal.login.ResponseLogin;
import com.qualatec.shoppingguide.server.ApiServer;
import com.qualatec.shoppingguide.util.common.LoginUtil;

import org.robolectric.RuntimeEnvironment;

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

    /** Logs the phone number in at the stand-in and keeps the user, as the login screen does. */
    public static void login(String phone) {
        ResponseLogin[] reply = new ResponseLogin[1];
        ApiClient.route(RuntimeEnvironment.getApplication(), "user/login", ResponseLogin.class, "phone", phone)
                .a(r -> reply[0] = r, e -> {
                    throw new AssertionError(e);
                });
        waitFor(() -> reply[0] != null);
        LoginUtil.login(RuntimeEnvironment.getApplication(), reply[0].getData());
    }
}
