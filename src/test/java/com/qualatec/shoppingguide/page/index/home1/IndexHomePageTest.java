/*
 * Robolectric tests for the 首页 tab of IndexActivity, run against the StandIn server rule. They
 * check the recommended hot word and search, the goods tabs and the category pop grid, the sign
 * bar, the float ad, push intents and error reload. Expected titles come from StandIn.data(): TABS
 * keeps only the goods_tabs entries whose page is "home", in file order. Each test first builds
 * the activity and waits for the home pager's adapter, which marks the tabs as loaded. Static
 * state of IndexHomeNewFragment, IndexActivity and HotSearchHolder is read directly, and the hot
 * search list is cleared after each test.
 */
package com.qualatec.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.aapush.bean.IntentDataBean;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.page.point.SignInActivity;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The 首页 tab of IndexActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexHomePageTest {

    private static final JsonObject DATA = StandIn.data();
    private static final JsonArray TABS = homeTabs();

    /**
     * Keeps the data file's order, which the tab strip and the grid are expected to follow.
     */
    private static JsonArray homeTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : DATA.getAsJsonArray("goods_tabs")) {
            if (tab.getAsJsonObject().get("page").getAsString().equals("home")) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    @Rule
    public final StandIn server = new StandIn();
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @After
    public void tearDown() {
        // hotSearchList is static and lives as long as the test JVM, so without clearing it one
        // test's words would carry into the next.
        HotSearchHolder.hotSearchList.clear();
    }

    private void launchAndWaitForTabs() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // A non-null adapter on the home pager is the sign that the tabs have been loaded.
        StandIn.waitFor(() -> home().getViewPager().getAdapter() != null);
    }

    private IndexHomeNewFragment home() {
        return (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("首页");
    }

    private View find(int id) {
        // Searches the whole activity, not one fragment, since the home views and the float ad are
        // all looked up here.
        return activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Runs the pop grid's animations to their end. */
    private void animate() {
        // Advancing the looper clock by one second runs posted and delayed work, including the pop
        // grid animations, without real waiting.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Delivers the intent through newIntent, as a push arriving while the activity runs does, then
     * returns the activity it started, or null when it started none.
     */
    private Intent push(int type, String url) {
        Intent intent = new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(type, url));
        controller.newIntent(intent);
        shadowOf(activity.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnHomeWithTheAssignedHotWordAndTheTabs() {
        launchAndWaitForTabs();
        String assigned = null;
        for (JsonElement word : DATA.getAsJsonArray("hot_words")) {
            if (word.getAsJsonObject().get("assign").getAsInt() == 1) {
                // The loop does not stop at a match, so if several words have assign 1, the last
                // one is expected.
                assigned = word.getAsJsonObject().get("name").getAsString();
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        String expected = assigned;
        StandIn.waitFor(() -> ((TextView) find(R.id.tv_index_home_search_recommend)).getText().toString().equals(expected));
        // The first child of the tab layout is the strip holding one view per tab.
        ViewGroup strip = (ViewGroup) home().getTabLayout().getChildAt(0);
        assertEquals(TABS.size(), strip.getChildCount());
        for (int i = 0; i < TABS.size(); i++) {
            assertEquals(TABS.get(i).getAsJsonObject().get("title").getAsString(),
                    ((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertTrue(strip.getChildAt(0).isSelected());
        ViewGroup list = (ViewGroup) home().getViewPager().findViewById(R.id.swipe_target);
        StandIn.waitFor(() -> list.getChildCount() > 0);
        assertEquals(DATA.getAsJsonArray("goods").get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_goods_title)).getText().toString());

        click(R.id.linear_index_home_search_base);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), search.getComponent().getClassName());
        // The search opens the snap list with the recommended word as its keyword.
        assertEquals(expected, search.getStringExtra("keyword"));
    }

    @Test
    public void categoryGridSelectsAPageAndClosesByTapCloseViewButtonAndBackKey() {
        launchAndWaitForTabs();
        View pop = find(R.id.index_home_category_pop_base);
        click(R.id.linear_index_home_category_pick_open);
        assertTrue(IndexHomeNewFragment.rdgPOpen);
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) find(R.id.index_home_grid_pop_category);
        assertEquals(TABS.size(), grid.getAdapter().getCount());
        assertEquals(TABS.get(2).getAsJsonObject().get("title").getAsString(),
                ((TextView) grid.getAdapter().getView(2, null, grid)).getText().toString());

        // Clicking grid position 2 switches the pager to page 2 and closes the pop once the
        // animation has run.
        grid.performItemClick(null, 2, 2);
        animate();
        assertEquals(2, home().getViewPager().getCurrentItem());
        assertFalse(IndexHomeNewFragment.rdgPOpen);
        assertEquals(View.GONE, pop.getVisibility());

        // A second tap on the opener closes the pop it has just opened.
        click(R.id.linear_index_home_category_pick_open);
        click(R.id.linear_index_home_category_pick_open);
        animate();
        assertEquals(View.GONE, pop.getVisibility());

        click(R.id.linear_index_home_category_pick_open);
        click(R.id.index_home_v_pop_close);
        animate();
        assertEquals(View.GONE, pop.getVisibility());

        click(R.id.linear_index_home_category_pick_open);
        // While the pop is open, the activity consumes the back key by closing it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        animate();
        assertEquals(View.GONE, pop.getVisibility());
        // With the pop already closed, the fragment's back handler does not consume the key.
        assertFalse(IndexHomeNewFragment.onBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void signBarOpensLoginThenSignInAndShowsTheSignState() {
        launchAndWaitForTabs();
        assertEquals(View.VISIBLE, find(R.id.linear_index_home_not_sign_base).getVisibility());
        assertEquals(View.GONE, find(R.id.linear_index_home_sign_base).getVisibility());
        // When logged out, the sign bar opens login rather than the sign-in screen.
        click(R.id.relative_index_home_sign_base);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandIn.login("13900000002");
        click(R.id.relative_index_home_sign_base);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Builds the sign-in activity from the very intent the bar started, so it gets the same
        // extras.
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        sign.findViewById(R.id.btn_sign_in).performClick();
        StandIn.waitFor(() -> ((TextView) sign.findViewById(R.id.tv_sign_msg)).length() > 0);

        // Leaving the tab and coming back is what makes home show the new sign state.
        StandIn.clickTab(activity, "分类");
        StandIn.clickTab(activity, "首页");
        StandIn.waitFor(() -> find(R.id.linear_index_home_sign_base).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(R.id.linear_index_home_not_sign_base).getVisibility());
    }

    @Test
    public void floatAdOpensItsUrlAndCloses() {
        launchAndWaitForTabs();
        StandIn.waitFor(() -> find(R.id.drag_float_view_index_ad).getVisibility() == View.VISIBLE);
        click(R.id.image_float_index_ad);
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals(server.baseUrl() + "page/ad/daily", ad.getDataString());
        click(R.id.linear_float_close);
        assertEquals(View.GONE, find(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void pushType6OpensItsUrlAndType13SelectsTheFirstPage() {
        launchAndWaitForTabs();
        // Type 6 opens its URL with ACTION_VIEW and sets the static fromPush flag.
        Intent opened = push(6, "http://example.com/p");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/p", opened.getDataString());
        assertTrue(IndexActivity.fromPush);

        home().getViewPager().setCurrentItem(2, false);
        // Type 13 with an empty URL starts no activity but brings the pager back from page 2 to
        // page 0.
        assertEquals(null, push(13, ""));
        assertEquals(0, home().getViewPager().getCurrentItem());
    }

    @Test
    public void showsTheErrorViewWithoutServerAndReloads() {
        server.stop();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // Taken from the fragment so the same view can be watched through error and reload.
        View error = home().getErrorReloadLayout();
        StandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);
        error.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        server.restart();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        StandIn.waitFor(() -> home().getViewPager().getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        // After the reload, the pager again has one page per home tab of the data.
        assertEquals(TABS.size(), home().getViewPager().getAdapter().getCount());
    }
}
