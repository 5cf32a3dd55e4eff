/*
 * Robolectric tests of IndexTodayNewsFragment, hosted in an activity by StandIn.host with the
 * StandIn rule as server and expected titles read from StandIn.data(). Each test calls host first,
 * then drives the page through clicks, looper idling and the static selectPushedPage and
 * handleBackKey methods. The two statics the tests change, the hot search list and
 * IndexActivity.fromPush, are reset after every test so each one starts from the same values.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.JsonElement;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.cache.prefs.TodayCidStore;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older today page, hosted in a plain activity as a caller would host it. */
@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest {

    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Rule
    public final StandIn server = new StandIn();
    private FragmentActivity activity;

    @After
    public void tearDown() {
        HotSearchHolder.hotSearchList.clear();
        IndexActivity.fromPush = false;
    }

    private void host() {
        activity = StandIn.host(IndexTodayNewsFragment.newInstance("today"));
        // The reload view is the second way out, so the test without a server can host too; the
        // count check means every today tab already has its page in the adapter.
        StandIn.waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == todayTabs().size()
                || activity.findViewById(R.id.linear_error_reload).isShown());
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs main-looper tasks due within one second, so work the click posts or delays has
        // happened before the caller asserts.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int popVisibility() {
        return activity.findViewById(R.id.layout_today_pop).getVisibility();
    }

    /** The titles of the data file's goods tabs of the today page: the first page's, then one per classification. */
    private static List<String> todayTabs() {
        List<String> titles = new ArrayList<>();
        for (JsonElement t : StandIn.data().getAsJsonArray("goods_tabs")) {
            // Only entries whose page is today count, kept in data-file order, which the tab and
            // grid assertions compare by index.
            if (t.getAsJsonObject().get("page").getAsString().equals("today")) {
                titles.add(t.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    @Test
    public void showsTodaysPagesPicksOneFromThePopAndSearchesTheHotWord() {
        host();
        List<String> titles = todayTabs();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(titles.size(), tabs.getChildCount());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Waits until the first page's list has rows, so its goods have loaded before the pop is
        // opened.
        StandIn.waitFor(() -> ((ViewGroup) pager().getChildAt(0).findViewById(R.id.swipe_target)).getChildCount() > 0);

        click(R.id.linear_today_deploy);
        assertEquals(View.VISIBLE, popVisibility());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(titles.size(), grid.getAdapter().getCount());
        assertEquals(titles.get(3), grid.getAdapter().getItem(3));
        grid.performItemClick(null, 3, 3);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pager().getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        // Page 0 is the first page and classification i sits at page i + 1, so picking page 3
        // stores the cid at index 2.
        assertEquals(TodayNewsPresenter.todayClassifyList.get(2).getCid(), TodayCidStore.getCid(activity));
        assertEquals(View.GONE, popVisibility());

        // The title bar shows the hot word, and tapping the search bar must pass the same word as
        // the keyword extra of the next activity.
        assertEquals("连衣裙", ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        click(R.id.linear_title_search_rec);
        assertEquals("连衣裙", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, floatAd.getVisibility());
        floatAd.performClick();
        assertEquals(server.baseUrl() + "page/ad/daily", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPushSelectsThePageOfTheStoredCidAtItsIndexPlusOne() {
        host();
        TodayCidStore.saveCid(activity, TodayNewsPresenter.todayClassifyList.get(2).getCid());
        // Without fromPush the call changes nothing, so the pager stays on page 0 even though a
        // cid is stored.
        IndexTodayNewsFragment.selectPushedPage();
        assertEquals(0, pager().getCurrentItem());

        IndexActivity.fromPush = true;
        // With fromPush set, the stored cid at classification index 2 selects page 3, and the call
        // clears the flag.
        IndexTodayNewsFragment.selectPushedPage();
        assertEquals(3, pager().getCurrentItem());
        assertFalse(IndexActivity.fromPush);

        // A cid matching no classification selects page 0, moving the pager back from page 3.
        TodayCidStore.saveCid(activity, "unknown");
        IndexActivity.fromPush = true;
        IndexTodayNewsFragment.selectPushedPage();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void backKeyClosesAnOpenPopAndIsLeftOtherwise() {
        host();
        // With the pop closed, back is left to the caller (false), while any other key code is
        // reported as handled, even with a null event.
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_MENU, null));

        click(R.id.linear_today_deploy);
        // An open pop takes the back key; after the looper runs the pop is gone, so the next back
        // press is left to the caller again.
        assertTrue(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, popVisibility());
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void showsTheReloadViewWithoutServerAndReloads() {
        // Stopping the server before host makes the first load fail, so host returns once the
        // reload view shows; the reload click then loads again from the restarted server.
        server.stop();
        host();
        server.restart();
        click(R.id.btn_error_reload);
        StandIn.waitFor(() -> pager().getAdapter().getCount() == todayTabs().size());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
    }
}
