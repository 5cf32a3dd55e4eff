package com.qualatec.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.qualatec.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;

/**
 * Opens the screens reached from the pages: the goods lists of a gather, a search word or a category, and URLs.
 */
public class IntentLauncher {

    private static final int JUMP_GOODS_LIST = 1;
    private static final int JUMP_WEB = 2;

    /** Opens the goods list of the hot word's name. */
    public static void launch(FragmentActivity activity, String from, Goods_Search_Hot_New hot) {
        String name = hot == null || hot.getName() == null ? "" : hot.getName();
        start(activity, goodsList(activity, NineGatherSnapGoodsListActivity.class, from, name, "keyword", name));
    }

    /**
     * Opens what a category item titled {@code title} points at: 1 the goods list of category jumpValue, 2 the web
     * URL jumpValue.
     */
    public static void openJump(Context context, int jumpType, String jumpValue, String title) {
        if (jumpType == JUMP_GOODS_LIST) {
            start(context, goodsList(context, NineGatherSnapGoodsListActivity.class, "category", title, "cid",
                    jumpValue));
        } else if (jumpType == JUMP_WEB) {
            openUrl(context, jumpValue);
        }
    }

    /** Opens the goods list of the gather (a 9块9 top navigation item). */
    public static void openGather(Context context, String title, String gather) {
        start(context, goodsList(context, NineGatherGoodsListActivity.class, "gather", title, "gather", gather));
    }

    /** Opens the URL (a goods item, an ad, a push's page) with ACTION_VIEW; an empty one opens nothing. */
    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** A goods list screen: its title, its tag, and the filter it lists (the route goods/list's key and value). */
    private static Intent goodsList(Context context, Class<?> screen, String tag, String title, String key,
                                    String value) {
        return new Intent(context, screen).putExtra("intent_tag", tag).putExtra("intent_title", title)
                .putExtra(key, value);
    }

    /** Starts the intent, in a new task when the context is no activity. */
    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
