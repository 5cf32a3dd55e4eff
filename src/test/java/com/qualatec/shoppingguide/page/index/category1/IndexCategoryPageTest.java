/*
 * Drives IndexActivity's 分类 tab under Robolectric against the local API server and checks the page
 * against the categories in the server's data file. Each test gets a fresh server from the StandIn
 * rule, launches the activity, switches to the tab and waits for the category container before
 * reading views. Views are looked up inside the fragment tagged 分类.
 */
package com.qualatec.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The 分类 tab of IndexActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPageTest {

    /**
     * This is read once for the class, and every expected name, count and banner comes from this
     * array.
     */
    private static final JsonArray CATEGORIES = StandIn.data().getAsJsonArray("categories");

    @Rule
    public final StandIn server = new StandIn();
    private IndexActivity activity;

    @After
    public void tearDown() {
        // hotSearchList is static and outlives each test, so entries added by one test are removed
        // before the next.
        HotSearchHolder.hotSearchList.clear();
    }

    private void launch() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        StandIn.clickTab(activity, "分类");
    }

    private void waitForCategories() {
        // waitFor idles the main looper between checks, which lets the background answer reach the
        // page.
        StandIn.waitFor(() -> find(R.id.linear_category_base).getVisibility() == View.VISIBLE);
    }

    /** A view of the 分类 page (other tabs hold views of the same ids). */
    private View find(int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("分类").getView().findViewById(id);
    }

    private ViewGroup tabs() {
        // The tab layout's first child is the row that holds one tab per category.
        return (ViewGroup) ((ViewGroup) find(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    private void clickTab(int index) {
        tabs().getChildAt(index).performClick();
        // Idling runs the work the click posted, such as the page change, before the test reads
        // the page.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The shown level-2 page. */
    private View page() {
        return StandIn.shownPage(find(R.id.vertical_viewpager_category_level1));
    }

    private String name(JsonArray array, int index) {
        return array.get(index).getAsJsonObject().get("name").getAsString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsCategoriesAndShowsTheSelectedOne() {
        launch();
        waitForCategories();

        assertEquals(CATEGORIES.size(), tabs().getChildCount());
        for (int i = 0; i < CATEGORIES.size(); i++) {
            // Each tab is a group whose first child is the TextView with the category name, in
            // data order.
            assertEquals(name(CATEGORIES, i), ((TextView) ((ViewGroup) tabs().getChildAt(i)).getChildAt(0)).getText());
        }
        assertEquals(name(CATEGORIES, 0), ((TextView) page().findViewById(R.id.tv_category_level2_name)).getText());

        clickTab(2);
        assertEquals(name(CATEGORIES, 2), ((TextView) page().findViewById(R.id.tv_category_level2_name)).getText());
        assertTrue(((Checkable) tabs().getChildAt(2)).isChecked());
        assertTrue(!((Checkable) tabs().getChildAt(0)).isChecked());
    }

    @Test
    public void levelTwoPageHoldsNameBannerAndSubClassesByItemType() {
        launch();
        waitForCategories();
        // Indexes 0 and 5 require the data file to hold at least six categories.
        for (int i : Arrays.asList(0, 5)) {
            JsonObject category = CATEGORIES.get(i).getAsJsonObject();
            clickTab(i);
            View page = page();
            assertEquals(category.get("name").getAsString(),
                    ((TextView) page.findViewById(R.id.tv_category_level2_name)).getText());
            // An empty banner string in the data means the banner is GONE; any other value means
            // it is VISIBLE.
            assertEquals(category.get("banner").getAsString().isEmpty() ? View.GONE : View.VISIBLE,
                    page.findViewById(R.id.iv_category_level2_banner).getVisibility());
            GridView grid = (GridView) page.findViewById(R.id.grid_category_level2);
            JsonArray subClasses = category.getAsJsonArray("sub_class");
            assertEquals(subClasses.size(), grid.getAdapter().getCount());
            for (int j = 0; j < subClasses.size(); j++) {
                // getView is called directly, so each cell is built whether or not the grid has
                // laid it out.
                View cell = grid.getAdapter().getView(j, null, grid);
                assertEquals(name(subClasses, j),
                        ((TextView) cell.findViewById(R.id.tv_category_level2_sub_name)).getText());
            }
        }
    }

    @Test
    public void clicksOpenWhatTheirJumpSays() {
        // Two hot words are added before launch, and the search box must show the one with assign
        // 1, not the first entry.
        HotSearchHolder.hotSearchList.add(new Gson().fromJson("{\"name\":\"零食\",\"assign\":0}", Goods_Search_Hot_New.class));
        HotSearchHolder.hotSearchList.add(new Gson().fromJson("{\"name\":\"连衣裙\",\"assign\":1}", Goods_Search_Hot_New.class));
        launch();
        waitForCategories();
        assertEquals("连衣裙", ((TextView) find(R.id.tv_search_keyword)).getText().toString());
        find(R.id.linear_title_search_bac).performClick();
        Intent search = nextStarted();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), search.getComponent().getClassName());
        // The search opens the goods list with the shown word as both its keyword and its title.
        assertEquals("连衣裙", search.getStringExtra("keyword"));
        assertEquals("连衣裙", search.getStringExtra("intent_title"));

        GridView grid = (GridView) page().findViewById(R.id.grid_category_level2);
        // The first sub-class of category 0 must open the goods list with cid 1 and the sub-class
        // name as its title.
        grid.performItemClick(null, 0, 0);
        Intent goods = nextStarted();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("cid"));
        assertEquals(name(CATEGORIES.get(0).getAsJsonObject().getAsJsonArray("sub_class"), 0),
                goods.getStringExtra("intent_title"));

        clickTab(2);
        page().findViewById(R.id.iv_category_level2_banner).performClick();
        // Category 2's banner must open a URL on the local server; getDataString returns the
        // intent's data URI.
        assertEquals(server.baseUrl() + "page/topic/3", nextStarted().getDataString());
    }

    @Test
    public void leavingWhileTheCategoriesLoadReportsNoError() {
        // leaveWhileLoading closes the activity right after the tab click and returns whatever was
        // thrown on the main thread during the next second.
        assertNull(StandIn.leaveWhileLoading("分类"));
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("shoppingguide")) {
            // shoppingguide is LogUtil's tag, so no app log line may report HTTP_ERROR after the
            // activity is gone.
            assertFalse(log.msg, log.msg.contains("HTTP_ERROR"));
        }
    }

    @Test
    public void showsTheErrorViewWithoutServerAndReloads() {
        // The server stops before launch, so the first load fails; the error view must then appear
        // with the loading view gone.
        server.stop();
        launch();
        StandIn.waitFor(() -> find(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(R.id.linear_loading).getVisibility());

        // restart reuses the old port, so the base URL already set for the app's client still
        // reaches the server.
        server.restart();
        find(R.id.btn_net_error_reload).performClick();
        waitForCategories();
        assertEquals(View.GONE, find(R.id.linear_net_error_reload).getVisibility());
        assertEquals(CATEGORIES.size(), tabs().getChildCount());
    }
}
