/*
 * Robolectric tests for the 9块9 tab of IndexActivity and for the gather and snap goods lists it
 * opens, run against the StandIn server rule. goodsOf works out from StandIn.data() which goods
 * titles a tab or field should show, and rows reads what a list does show, footer text last, so
 * the two lists can be compared directly. Paging is driven by laying out the decor view at a fixed
 * size and scrolling the list to its end. waitForRows counts only goods rows, so it can wait for a
 * page size such as 10 or 20 while the footer comes and goes.
 */
package com.qualatec.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.aapush.bean.IntentDataBean;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The 9块9 tab of IndexActivity and the gather goods lists it opens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexNinePageTest {

    static final JsonObject DATA = StandIn.data();

    @Rule
    public final StandIn server = new StandIn();
    private IndexActivity activity;

    /** Titles of the data file's goods that match: key "tab" (a goods tab id) or a goods field, and its value. */
    static List<String> goodsOf(String key, String value) {
        // For key "tab" this finds the tab whose id equals value, the last one if there are
        // several. It stays null when none matches, and the tab branch below then throws
        // NullPointerException.
        JsonObject tab = null;
        for (JsonElement t : DATA.getAsJsonArray("goods_tabs")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(value)) tab = t.getAsJsonObject();
        }
        List<String> titles = new ArrayList<>();
        for (JsonElement el : DATA.getAsJsonArray("goods")) {
            JsonObject g = el.getAsJsonObject();
            // A tab with cid "0" takes goods of any category; otherwise the cid elements must be
            // equal as JSON, so the string "3" and the number 3 differ. Price must not exceed
            // max_price: with max_price 9.9, a goods item at 12 is left out. Any other key
            // compares that goods field as a string.
            boolean match = key.equals("tab")
                    ? (tab.get("cid").getAsString().equals("0") || tab.get("cid").equals(g.get("cid")))
                    && g.get("price").getAsDouble() <= tab.get("max_price").getAsDouble()
                    : g.get(key).getAsString().equals(value);
            if (match) titles.add(g.get("title").getAsString());
        }
        return titles;
    }

    /** The goods titles the list shows, then the footer's text if there is one. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.item_goods_title);
            // A row without a goods title is taken to be the footer and read as a TextView itself.
            rows.add((title != null ? title : (TextView) row).getText().toString());
        }
        return rows;
    }

    /** Scrolls the list to its end, as a user's swipe does, and lets it lay out. */
    static void scrollToEnd(View root, ViewGroup list) {
        // Laying out first gives real heights, which the scroll amount needs.
        layout(root);
        // Scrolls so that the last child's bottom meets the list's bottom. With the last bottom at
        // 1500 and a height of 800, this scrolls to 700.
        list.scrollTo(0, list.getChildAt(list.getChildCount() - 1).getBottom() - list.getHeight());
    }

    static void layout(View root) {
        // A fixed 480 by 800 screen, measured exactly so that sizes do not depend on the device
        // config.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** A view of the 9块9 page (the other tabs hold views of the same ids). */
    private View find(int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("9块9").getView().findViewById(id);
    }

    private void openNine() {
        // Reuses an activity that a test already built, as the push test does, and only builds one
        // otherwise.
        if (activity == null) activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        StandIn.clickTab(activity, "9块9");
    }

    private ViewGroup tabs() {
        return (ViewGroup) ((ViewGroup) find(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    /** The shown tab page. */
    private View page() {
        return StandIn.shownPage(find(R.id.viewpager));
    }

    private ViewGroup list() {
        return (ViewGroup) page().findViewById(R.id.swipe_target);
    }

    private void waitForRows(int count) {
        // The pager must have pages before list() can find a shown page to read.
        StandIn.waitFor(() -> ((ViewGroup) find(R.id.viewpager)).getChildCount() > 0 && goods() == count);
    }

    private int goods() {
        int n = 0;
        for (int i = 0; i < list().getChildCount(); i++) {
            if (list().getChildAt(i).findViewById(R.id.item_goods_title) != null) n++;
        }
        return n;
    }

    @Test
    public void showsTheTabsAndEachTabsGoods() {
        openNine();
        waitForRows(10);
        List<String> titles = new ArrayList<>();
        for (JsonElement t : DATA.getAsJsonArray("goods_tabs")) {
            if (t.getAsJsonObject().get("page").getAsString().equals("nine")) {
                titles.add(t.getAsJsonObject().get("title").getAsString());
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs().getChildCount(); i++) {
            shown.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        assertEquals(titles, shown);
        assertTrue(tabs().getChildAt(0).isSelected());
        // The first page shows the first 10 goods of tab "1", with no footer yet.
        assertEquals(goodsOf("tab", "1").subList(0, 10), rows(list()));

        tabs().getChildAt(2).performClick();
        // Right after the click, the new page shows its loading view.
        assertEquals(View.VISIBLE, page().findViewById(R.id.linear_loading).getVisibility());
        List<String> beauty = goodsOf("tab", "3");
        // Tab "3" has all its goods in one page, so the footer follows the last goods row.
        waitForRows(beauty.size());
        beauty.add(activity.getString(R.string.goods_end));
        assertEquals(beauty, rows(list()));
        assertTrue(tabs().getChildAt(2).isSelected() && !tabs().getChildAt(0).isSelected());

        list().getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith(server.baseUrl() + "item/"));
    }

    @Test
    public void pagesToTheEndWithTheFloatButtonAndRefreshesTheFirstPage() {
        openNine();
        waitForRows(10);
        View root = activity.getWindow().getDecorView();
        List<String> all = goodsOf("tab", "1");
        View floatBtn = find(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBtn.getVisibility());

        scrollToEnd(root, list());
        // Reaching the end loads a second page of 10, and the float button appears.
        waitForRows(20);
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals(String.valueOf(all.size()), ((TextView) find(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals("10", ((TextView) find(R.id.tv_float_btn_num_current)).getText().toString());
        // Another scroll to the end loads the rest, and the footer is added.
        scrollToEnd(root, list());
        waitForRows(all.size());
        all.add(activity.getString(R.string.goods_end));
        assertEquals(all, rows(list()));
        scrollToEnd(root, list());
        // A scroll with every goods row already loaded adds no rows.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(all, rows(list()));
        // all now ends with the footer text, so this index is the footer row, and it must be laid
        // out with a height.
        assertTrue(list().getChildAt(all.size() - 1).getHeight() > 0);
        // The current count equals the number of goods, that is all minus the footer.
        assertEquals(String.valueOf(all.size() - 1),
                ((TextView) find(R.id.tv_float_btn_num_current)).getText().toString());

        floatBtn.performClick();
        // The float button scrolls the list to the top and hides itself.
        assertEquals(0, list().getScrollY());
        assertEquals(View.GONE, floatBtn.getVisibility());

        pull(find(R.id.swipeToLoadLayout));
        // Refreshing hides the load status block and brings the list back to its first 10 rows.
        assertEquals(View.GONE, page().findViewById(R.id.scroll_load_status_base).getVisibility());
        waitForRows(10);
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // DOWN at y=100, then MOVE and UP at y=400: a 300-pixel downward pull at x=100.
        int[][] events = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] e : events) {
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            view.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, returning it to MotionEvent's pool.
            event.recycle();
        }
    }

    @Test
    public void navigationItemOpensItsGatherList() {
        openNine();
        waitForRows(10);
        JsonObject item = DATA.getAsJsonArray("nine_navigation").get(0).getAsJsonObject();
        ViewGroup navigation = (ViewGroup) find(R.id.recycler_nine_new_top_navigation);
        // One navigation entry per nine_navigation item of the data.
        assertEquals(DATA.getAsJsonArray("nine_navigation").size(), navigation.getChildCount());
        navigation.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the navigation item started, so it carries that item's title and
        // gather value.
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent)
                .setup().get();
        assertEquals(item.get("title").getAsString(),
                ((TextView) gather.findViewById(R.id.tv_goods_list_title)).getText().toString());
        List<String> goods = goodsOf("gather", item.get("gather").getAsString());
        goods.add(gather.getString(R.string.goods_end));
        StandIn.waitFor(() -> rows((ViewGroup) gather.findViewById(R.id.swipe_target)).equals(goods));
        gather.findViewById(R.id.linear_left_back).performClick();
        // The back arrow finishes the gather list.
        assertTrue(gather.isFinishing());

        NineGatherSnapGoodsListActivity snap = Robolectric.buildActivity(NineGatherSnapGoodsListActivity.class,
                new Intent().putExtra("intent_title", "美妆").putExtra("cid", "3")).setup().get();
        List<String> beauty = goodsOf("cid", "3");
        beauty.add(snap.getString(R.string.goods_end));
        StandIn.waitFor(() -> rows((ViewGroup) snap.findViewById(R.id.swipe_target)).equals(beauty));
        assertEquals("美妆", ((TextView) snap.findViewById(R.id.tv_goods_list_title)).getText().toString());
    }

    @Test
    public void aPushOpensItsUrlAndATabWithoutGoodsShowsTheEmptyView() {
        // Built here so openNine reuses this activity, and newIntent can be called on its
        // controller.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        openNine();
        waitForRows(10);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(1, server.baseUrl() + "page/topic/3")));
        assertEquals(server.baseUrl() + "page/topic/3", shadowOf(activity).getNextStartedActivity().getDataString());

        // Tab id 99 is hosted alone, outside the pager; the test expects it to have no goods.
        FragmentActivity host = StandIn.host(NineNewListFragment.newInstance(new NineNewTabBean(99, "空"), 0));
        View empty = host.findViewById(R.id.relative_empty_base);
        StandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no goods, the load status block stays visible while the loading view hides.
        assertEquals(View.VISIBLE, host.findViewById(R.id.scroll_load_status_base).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void leavingWhileTheTabsLoadReleasesTheViewsTheyShare() {
        assertNull(StandIn.leaveWhileLoading("9块9"));
        assertNull(IndexNineNewFragment.appBarLayout);
        // After leaving, the static bar and float button references must read null, so no view of
        // the fragment that was left stays reachable.
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
    }

    @Test
    public void showsTheErrorViewWithoutServerAndReloads() {
        server.stop();
        openNine();
        // With the server down, the tab itself shows its error view and hides loading.
        StandIn.waitFor(() -> find(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(R.id.linear_loading).getVisibility());
        find(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        server.restart();
        find(R.id.btn_net_error_reload).performClick();
        waitForRows(10);
        assertEquals(View.GONE, find(R.id.linear_net_error_reload).getVisibility());

        // Stopping again before switching tabs makes only the newly shown page fail, so the error
        // view checked here is the page's own.
        server.stop();
        tabs().getChildAt(1).performClick();
        View error = page().findViewById(R.id.linear_net_error_reload);
        StandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page().findViewById(R.id.linear_loading).getVisibility());
        server.restart();
        page().findViewById(R.id.btn_net_error_reload).performClick();
        // The tab at index 1 is expected to show the goods of tab id "2".
        waitForRows(goodsOf("tab", "2").size());
        assertEquals(View.GONE, page().findViewById(R.id.scroll_load_status_base).getVisibility());
    }
}
