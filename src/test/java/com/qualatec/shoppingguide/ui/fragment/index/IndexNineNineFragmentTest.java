/*
 * Hosts IndexNineNineFragment in a plain activity through StandIn.host and checks its two goods
 * tabs against the StandIn data file. goodsOf computes each expected count from that data: it
 * takes the tab's max_price, then counts the goods priced at or below it. total nudges the visible
 * page's list by one pixel, as a swipe would, then reads the count from the static
 * getTotalNumView. Tests wait until the two values match, since loading happens after hosting.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.shoppingguide.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older 9.9 page, hosted in a plain activity as a caller would host it. */
@RunWith(RobolectricTestRunner.class)
public class IndexNineNineFragmentTest {

    @Rule
    public final StandIn server = new StandIn();
    private FragmentActivity activity;
    private IndexNineNineFragment fragment;

    private void host() {
        fragment = new IndexNineNineFragment();
        activity = StandIn.host(fragment);
    }

    /** How many goods of the data file the goods tab of that title holds. */
    private static String goodsOf(String title) {
        JsonObject data = StandIn.data();
        // If no tab has that title, the cap stays 0 and only goods priced 0 or less are counted.
        double maxPrice = 0;
        for (JsonElement t : data.getAsJsonArray("goods_tabs")) {
            if (t.getAsJsonObject().get("title").getAsString().equals(title)) {
                maxPrice = t.getAsJsonObject().get("max_price").getAsDouble();
            }
        }
        int count = 0;
        for (JsonElement g : data.getAsJsonArray("goods")) {
            // The comparison is <= so a good priced exactly at the cap counts. For example, a cap
            // of 9.9 with prices 5, 9.9 and 12 gives "2".
            if (g.getAsJsonObject().get("price").getAsDouble() <= maxPrice) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** The float button's total once the shown page's list is scrolled, as a swipe does. */
    private String total() {
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Only visible pages are scrolled, so the count comes from the page being shown.
                pager.getChildAt(i).findViewById(R.id.swipe_target).scrollBy(0, 1);
            }
        }
        return IndexNineNineFragment.getTotalNumView().getText().toString();
    }

    @Test
    public void eachTabListsItsGoodsWithTheTotalOnTheFloatButton() {
        host();
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // The strip must hold exactly the two names from nine_nine_tab_name, in the same order.
        assertEquals(2, tabs.getChildCount());
        assertEquals(names[0], ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(names[1], ((TextView) tabs.getChildAt(1)).getText().toString());
        StandIn.waitFor(() -> total().equals(goodsOf(names[0])));

        tabs.getChildAt(1).performClick();
        StandIn.waitFor(() -> total().equals(goodsOf(names[1])));
    }

    @Test
    public void theShownPageLoadsAgainWhenTheParentIsShownWithoutGoods() {
        // Stopping the server before hosting makes the first load fail, which shows the error row.
        server.stop();
        host();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        StandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);

        server.restart();
        // Turning the visible hint off and then on makes the fragment load its shown page again.
        // With the server back, the count matches the first tab and the error row hides.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        StandIn.waitFor(() -> total().equals(goodsOf(names[0])));
        assertEquals(View.GONE, error.getVisibility());
    }
}
