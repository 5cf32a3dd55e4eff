package com.qualatec.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import com.qualatec.shoppingguide.util.common.LoginUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The request parameters of the API: each value is encoded, the route under the key "", and the whole set
 * is signed so that the server can tell a request of this app.
 */
public class ApiParams {

    private static final String APP_KEY = "567293";

    /** The protocol's parameter encoding (Base64 of the UTF-8 text). */
    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Adds the request time, the logged-in user's token when there is one, and the sign over the sorted params. */
    public static Map<String, String> signParams(Map<String, Object> params, Context context) {
        SortedMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        signed.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String token = LoginUtil.getToken(context);
        if (token != null) {
            signed.put("token", token);
        }
        signed.put("sign", sign(signed));
        return signed;
    }

    static String sign(SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(APP_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
