package com.qualatec.shoppingguide.net;

import android.content.Context;

import com.google.gson.Gson;
import com.qualatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Client of the API: every call posts the signed params to the base URL and parses the reply into its bean.
 * The setting {@link #BASE_URL_SETTING} (a system property) points it at another server, such as the
 * stand-in on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_SETTING = "api.base.url";
    /** The server address the code names. */
    public static final String BASE_URL = "http://mapi.dataoke.com/";

    private final String baseUrl;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static ApiClient create(String baseUrl) {
        return new ApiClient(resolve(baseUrl));
    }

    /** The base URL in use: the setting when there is one, else the given one. */
    public static String resolve(String baseUrl) {
        return System.getProperty(BASE_URL_SETTING, baseUrl);
    }

    public Observable<ResponseCategoryPro> getCategoryPro(Map<String, String> params) {
        return call(params, ResponseCategoryPro.class);
    }

    /**
     * Posts the route with its params (key, value, key, value, ...), each encoded and the whole signed, on an io
     * thread; the parsed reply arrives on the main thread.
     */
    public static <T> Observable<T> route(Context context, String route, Class<T> type, String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ApiParams.encrypt(route));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], ApiParams.encrypt(keysAndValues[i + 1]));
        }
        return create(BASE_URL).call(ApiParams.signParams(params, context), type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> Observable<T> call(final Map<String, String> params, final Class<T> type) {
        return Observable.fromCallable(() -> post(params, type));
    }

    private <T> T post(Map<String, String> params, Class<T> type) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            }
        } finally {
            connection.disconnect();
        }
    }
}
