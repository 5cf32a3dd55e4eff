package com.qualatec.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.net.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens the screens reached from the category page. The goods list opens as the server's goods URL
 * (ACTION_VIEW) until its own screen exists.
 */
public class IntentLauncher {

    private static final int JUMP_GOODS_LIST = 1;
    private static final int JUMP_WEB = 2;

    /** Opens the goods list of the hot word's name. */
    public static void launch(FragmentActivity activity, String from, Goods_Search_Hot_New hot) {
        String name = hot == null || hot.getName() == null ? "" : hot.getName();
        try {
            start(activity, goodsList("keyword=" + URLEncoder.encode(name, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what a category item points at: 1 the goods list of category jumpValue, 2 the web URL jumpValue. */
    public static void openJump(Context context, int jumpType, String jumpValue) {
        if (jumpType == JUMP_GOODS_LIST) {
            start(context, goodsList("cid=" + jumpValue));
        } else if (jumpType == JUMP_WEB && !TextUtils.isEmpty(jumpValue)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue)));
        }
    }

    private static Intent goodsList(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.resolve(ApiClient.BASE_URL) + "goods?" + query));
    }

    /** Starts the intent, in a new task when the context is no activity. */
    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
