package com.qualatec.shoppingguide.page.point.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualatec.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/** The orders found by order search, kept on this device, the latest first. */
public class LocalOrderStore {

    private static final String PREFS = "local_orders";
    private static final String KEY_ORDERS = "orders";

    public static List<OrderBean> getOrders(Context context) {
        String json = prefs(context).getString(KEY_ORDERS, null);
        return json == null ? new ArrayList<>()
                : new Gson().<List<OrderBean>>fromJson(json, new TypeToken<List<OrderBean>>() {}.getType());
    }

    /** Keeps the order first in the list, in place of the one of the same number kept before. */
    public static void add(Context context, OrderBean order) {
        List<OrderBean> orders = getOrders(context);
        orders.removeIf(o -> o.getOrder_no().equals(order.getOrder_no()));
        orders.add(0, order);
        prefs(context).edit().putString(KEY_ORDERS, new Gson().toJson(orders)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
