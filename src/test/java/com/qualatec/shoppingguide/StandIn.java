package com.qualatec.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.personal.login.ResponseLogin;
import com.qualatec.shoppingguide.server.ApiServer;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;
import com.qualatec.shoppingguide.util.common.LoginUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the API stand-in on a loopback port and waits for work posted to the main looper.
 * As a rule ({@code @Rule public final StandIn server = new StandIn();}) it starts the stand-in before each test
 * and stops it after.
 */
public final class StandIn extends ExternalResource {

    private ApiServer server;
    private int port;

    @Override
    protected void before() {
        server = start(0);
        port = server.port();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public void stop() {
        server.stop();
    }

    /** Starts the stand-in again on the port it had. */
    public void restart() {
        server = start(port);
    }

    /** Starts the stand-in on the port (0 = any free one) and points the app's client at it. */
    public static ApiServer start(int port) {
        ApiServer server = ApiServer.start(port);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    /** The stand-in's data file (stubs/server/data.json). */
    public static JsonObject data() {
        return new Gson().fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("/data.json"),
                StandardCharsets.UTF_8), JsonObject.class);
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

    /**
     * Opens IndexActivity's tab with that title and leaves the activity as a user does while the tab loads, lets the
     * answers still on their way arrive for a second and returns what they threw on the main thread (on a device, a
     * crash), or null.
     */
    public static Throwable leaveWhileLoading(String title) {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        tab(controller.get(), title).performClick();
        Throwable[] thrown = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        return thrown[0];
    }

    /** Logs the phone number in at the stand-in and keeps the user, as the login screen does. */
    public static void login(String phone) {
        ResponseLogin[] reply = new ResponseLogin[1];
        ApiClient.route(RuntimeEnvironment.getApplication(), "user/login", ResponseLogin.class, "phone", phone)
                .subscribe(r -> reply[0] = r, e -> {
                    throw new AssertionError(e);
                });
        waitFor(() -> reply[0] != null);
        LoginUtil.login(RuntimeEnvironment.getApplication(), reply[0].getData());
    }

    /** The tab of IndexActivity's bottom bar with that title. */
    public static View tab(Activity activity, String title) {
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Clicks the tab of IndexActivity's bottom bar with that title and idles the main looper. */
    public static void clickTab(Activity activity, String title) {
        tab(activity, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a pager shows: its visible child. */
    public static View shownPage(View pager) {
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            if (((ViewGroup) pager).getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((ViewGroup) pager).getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Hosts the fragment in a plain activity, as a caller would host it. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().add(android.R.id.content, fragment, "page");
        return activity;
    }
}
