/*
 * Keeps the logged-in user as one JSON string in private shared preferences. login writes it, and
 * Gson parses it again on every read; isLoggedIn and getToken both go through getUser.
 */
package com.qualatec.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.qualatec.shoppingguide.page.personal.login.ResponseLogin;

/** The logged-in user, kept on this device. */
public class LoginUtil {

    private static final String PREFS = "login_user";
    private static final String KEY_USER = "user";

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    /** The logged-in user, or null. */
    public static ResponseLogin.User getUser(Context context) {
        // A missing key gives null, which means nobody has logged in.
        String json = prefs(context).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, ResponseLogin.User.class);
    }

    /** The logged-in user's token, or null. */
    public static String getToken(Context context) {
        ResponseLogin.User user = getUser(context);
        return user == null ? null : user.getToken();
    }

    public static void login(Context context, ResponseLogin.User user) {
        // apply writes to disk in the background, but a getUser call right after this already sees
        // the new user.
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
