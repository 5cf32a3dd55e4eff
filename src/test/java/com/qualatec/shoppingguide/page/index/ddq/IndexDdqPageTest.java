/*
 * Robolectric tests that launch IndexActivity, open the 咚咚抢 tab and check its round indicator, the
 * goods rows of the pager page on show, and its error and reload views, against the StandIn server
 * rule. Every expected name, round and count is read from the "ddq" object of StandIn.data(), so
 * the assertions follow the data file. The helpers go from the activity field to the tab fragment,
 * found by tag, then to the indicator, the shown pager page and that page's swipe_target list, so
 * launch or openTab must run before any of them. Two tests build views outside the activity: a
 * list fragment hosted on its own, and the ready-list adapter fed rows parsed by Gson.
 */
package com.qualatec.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.adapter.RecEveryRushReadyListAdapter;
import com.qualatec.shoppingguide.model.EveryRushGoodsBean;
import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The 咚咚抢 tab of IndexActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexDdqPageTest {

    /**
     * Read once when the class loads and shared by every test; the tests only read it, so the same
     * expectations hold in each test.
     */
    private static final JsonObject DDQ = StandIn.data().getAsJsonObject("ddq");

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule; stop
     * and restart on it drive the failure and reload cases.
     */
    @Rule
    public final StandIn server = new StandIn();
    /**
     * Stays null until launch runs; every view helper below dereferences it.
     */
    private IndexActivity activity;

    /**
     * Launching alone is not enough for assertions on rows: the wait makes sure both the indicator
     * and the first page are filled.
     */
    private void openTab() {
        launch();
        waitForRounds();
    }

    private void launch() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        StandIn.clickTab(activity, "咚咚抢");
    }

    private void waitForRounds() {
        // Both conditions are needed: an indicator with rounds but an empty page (or the reverse)
        // would make the count assertions read a half-loaded tab.
        StandIn.waitFor(() -> rounds().getChildCount() > 0 && rows(shownPage()).getChildCount() > 0);
    }

    private View tab() {
        // findFragmentByTag returns null before the tab exists, so this throws a
        // NullPointerException if it is called before launch.
        return activity.getSupportFragmentManager().findFragmentByTag("咚咚抢").getView();
    }

    private ViewGroup rounds() {
        return (ViewGroup) tab().findViewById(R.id.recycler_indicator);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View shownPage() {
        return StandIn.shownPage(tab().findViewById(R.id.viewpager));
    }

    private ViewGroup rows(View page) {
        return (ViewGroup) page.findViewById(R.id.swipe_target);
    }

    /** The goods names of the round in the data file. */
    private List<String> goodsOf(String roundShow) {
        List<String> names = new ArrayList<>();
        for (JsonElement g : DDQ.getAsJsonArray("goods")) {
            // Matching on the quoted value inside the array's JSON text finds whole elements only.
            // For example, rounds ["10:00","12:00"] give the text ["10:00","12:00"], which
            // contains "\"12:00\"" but not "\"2:00\"". Names keep the data file's order, which the
            // rows must follow.
            if (g.getAsJsonObject().getAsJsonArray("rounds").toString().contains("\"" + roundShow + "\"")) {
                names.add(g.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    /**
     * Expects one row per goods of the round plus a footer row. With 3 goods that is 4 children,
     * goods rows at 0 to 2, and the "没有更多了" footer at index 3.
     */
    private void assertRows(String roundShow, String status) {
        ViewGroup rows = rows(shownPage());
        List<String> goods = goodsOf(roundShow);
        assertEquals(goods.size() + 1, rows.getChildCount());
        for (int i = 0; i < goods.size(); i++) {
            assertEquals(goods.get(i), text(rows.getChildAt(i), R.id.item_tv_every_rush_goods_name));
            assertEquals(roundShow, text(rows.getChildAt(i), R.id.item_tv_round_tag));
            assertEquals(status, text(rows.getChildAt(i), R.id.item_tv_every_rush_goods_status));
        }
        assertEquals("没有更多了", text(rows.getChildAt(goods.size()), R.id.tv_load_footer));
    }

    @Test
    public void showsTodaysRoundsWithTheRunningOneSelectedAndEachRoundsGoods() {
        openTab();
        assertEquals(DDQ.getAsJsonArray("rounds").size(), rounds().getChildCount());
        // -1 means no running round has been met yet, which selects the "已开抢" branch below.
        int running = -1;
        for (int i = 0; i < rounds().getChildCount(); i++) {
            String round = ((TextView) rounds().getChildAt(i)).getText().toString();
            // Each indicator label is the round time from the data, a newline, then its status
            // word.
            assertTrue(round.startsWith(DDQ.getAsJsonArray("rounds").get(i).getAsString() + "\n"));
            if (round.endsWith("抢购中")) {
                running = i;
            }
            // rounds before the running one are over, those after it not started
            assertTrue(round, round.endsWith(running < 0 ? "已开抢" : i == running ? "抢购中" : "即将开始"));
        }
        // getChildAt(-1) would give null here, so the data must contain a round that the tab marks
        // as 抢购中.
        assertTrue(rounds().getChildAt(running).isSelected());
        String runningShow = DDQ.getAsJsonArray("rounds").get(running).getAsString();
        assertRows(runningShow, "现在抢");
        assertEquals("距福利结束还剩", text(rows(shownPage()).getChildAt(0), R.id.item_tv_count_remind));

        // another round: a later one shows its goods as not started, an earlier one through the ready rule
        int other = running + 1 < rounds().getChildCount() ? running + 1 : running - 1;
        rounds().getChildAt(other).performClick();
        // Only the rows are awaited, because the indicator already has its children.
        StandIn.waitFor(() -> rows(shownPage()).getChildCount() > 0);
        assertTrue(rounds().getChildAt(other).isSelected() && !rounds().getChildAt(running).isSelected());
        assertRows(DDQ.getAsJsonArray("rounds").get(other).getAsString(), other > running ? "即将开始" : "现在抢");
        if (other > running) {
            assertEquals("距开始还有", text(rows(shownPage()).getChildAt(0), R.id.item_tv_count_remind));
        }

        // the pager selects its round in the indicator
        ((IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("咚咚抢")).getViewPager().setCurrentItem(running, false);
        assertTrue(rounds().getChildAt(running).isSelected() && !rounds().getChildAt(other).isSelected());
        assertRows(runningShow, "现在抢");
    }

    @Test
    public void goodsRowsOpenTheirUrlAndPullToRefreshReloads() {
        openTab();
        View page = shownPage();
        rows(page).getChildAt(0).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, goods.getAction());
        // The prefix is built from the running server's base URL, so the test does not depend on a
        // fixed host or port.
        assertTrue(goods.getDataString(), goods.getDataString().startsWith(server.baseUrl() + "goods/9"));

        // Stopping the server first makes the refresh fail, which is what brings up the page's own
        // error view.
        server.stop();
        View swipe = page.findViewById(R.id.swipeToLoadLayout);
        // The DOWN at y=10 and UP at y=300 are sent straight to onTouchEvent, so the layout sees a
        // 290-pixel downward drag.
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
        StandIn.waitFor(() -> page.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);

        server.restart();
        page.findViewById(R.id.btn_net_error_reload).performClick();
        // Both views must be gone: the error view hides first, then the loading view hides once
        // the reload finishes.
        StandIn.waitFor(() -> page.findViewById(R.id.linear_net_error_reload).getVisibility() == View.GONE
                && page.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        // More than one child means at least one goods row besides the footer.
        assertTrue(rows(page).getChildCount() > 1);
    }

    @Test
    public void showsTheErrorViewWithoutServerAndReloads() {
        // Stopped before launch, so the first round request fails and the error view shows at the
        // level of the tab, not of a page.
        server.stop();
        launch();
        StandIn.waitFor(() -> tab().findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);

        server.restart();
        tab().findViewById(R.id.btn_net_error_reload).performClick();
        waitForRounds();
        assertEquals(View.GONE, tab().findViewById(R.id.linear_net_error_reload).getVisibility());
    }

    @Test
    public void pullingDownWithTheBarCollapsedExpandsItFirst() {
        openTab();
        // appBarLayout and scrollOffset are static fields of IndexDdqNewFragment. Collapsing
        // without animation makes the offset negative at once.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
        View swipe = shownPage().findViewById(R.id.swipeToLoadLayout);
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        // A MOVE to y=80 on the listener, with the bar collapsed, is treated as a pull and expands
        // the bar, bringing the offset back to 0.
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 80, 0));
        assertEquals(0, IndexDdqNewFragment.scrollOffset);

        // a new gesture that starts lower down and moves up is no pull
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // From y=300 to y=290 is a 10-pixel upward move, so the bar stays collapsed and the offset
        // stays negative.
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 290, 0));
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
    }

    @Test
    public void leavingWhileTheRoundsLoadReleasesTheViewsTheyShare() {
        // Besides the null result, the fragment's static getters must read null afterwards, so no
        // view of the fragment that was left is still reachable through static state.
        assertNull(StandIn.leaveWhileLoading("咚咚抢"));
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyView() {
        openTab();
        // A round built in the test with show time 07:30 and status 2; the test expects no goods
        // for it, so the empty view shows once loading hides.
        RushBuyRoundBean round = new Gson().fromJson("{\"round_show\":\"07:30\",\"status\":2}", RushBuyRoundBean.class);
        IndexDdqNewListFragment page = IndexDdqNewListFragment.newInstance(round, 0);
        // Hosted on its own, outside the tab's pager, so only this page's loading and empty views
        // are checked.
        StandIn.host(page);
        StandIn.waitFor(() -> page.getView().findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void readyRowsAreNotStartedWhileCountTimeIsAboveOneAndTheFooterFollowsTheLastRow() {
        // Shared prefix of one row; each use appends a countTime and the closing brace, giving
        // three rows with countTime 5, 1 and 0.
        String row = "{\"name\":\"g\",\"activity_type\":\"1\",\"rushRoundTag\":\"20:00\",\"sale_price\":9.9,\"countTime\":";
        List<EveryRushGoodsBean> goods = new Gson().fromJson("[" + row + "5}," + row + "1}," + row + "0}]",
                new TypeToken<List<EveryRushGoodsBean>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecEveryRushReadyListAdapter adapter = new RecEveryRushReadyListAdapter(goods, host.getApplicationContext(), host);
        // Set to a fresh list before any binding; after layout it is expected to hold 3 entries,
        // one per goods row and none for the footer.
        adapter.viewHolders = new ArrayList<>();
        // 3 goods rows plus the footer give 4 items. Position 2 is a goods row of type 2, and
        // position 3 is the footer of type -2.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(-2, adapter.getItemViewType(3));
        BetterRecyclerView list = new BetterRecyclerView(host);
        list.setAdapter(adapter);

        // countTime 5 is above one, so row 0 is not started: its status is 即将开始, it shows the time
        // to the start, and its sold-volume block is hidden.
        assertEquals("即将开始", text(list.getChildAt(0), R.id.item_tv_every_rush_goods_status));
        assertEquals("距开始还有", text(list.getChildAt(0), R.id.item_tv_count_remind));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_linear_every_rush_goods_sold_volume).getVisibility());
        // countTime 1 and 0 are not above one, so these rows read 现在抢 and hide their countdown.
        for (int i : new int[]{1, 2}) {
            assertEquals("现在抢", text(list.getChildAt(i), R.id.item_tv_every_rush_goods_status));
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.item_linear_countdown_base).getVisibility());
        }
        assertEquals("9.9", text(list.getChildAt(0), R.id.item_tv_every_rush_goods_price));
        assertEquals("没有更多了", text(list.getChildAt(3), R.id.tv_load_footer));
        assertEquals(3, adapter.viewHolders.size());

        // With no goods, the adapter still has one item, the footer.
        RecEveryRushReadyListAdapter empty = new RecEveryRushReadyListAdapter(new ArrayList<>(), host, host);
        assertEquals(1, empty.getItemCount());
        assertEquals(-2, empty.getItemViewType(0));
    }
}
