/*
 * Drives MyOrderActivity's tab pager and MyOrderSearchActivity under Robolectric against the
 * StandIn server. openOrders stores the controller in orders, which tabs, selectTab, page and
 * titles all read, so these helpers only work after it runs. titles waits for the shown page's
 * loading row to hide before reading rows, which makes it the sync point after every tab switch or
 * reload. Searches run in a separately built MyOrderSearchActivity. The tests then check that a
 * found order shows up in the 本机订单 tab once the orders screen is brought back.
 */
package com.qualatec.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.ui.widget.CleanableEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My orders (a tab per order state, then the orders kept on this device) and order search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderPagesTest {

    @Rule
    public final StandIn server = new StandIn();
    private ActivityController<MyOrderActivity> orders;

    private void openOrders() {
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // Tabs are added after setup, so the method waits until the strip has children.
        StandIn.waitFor(() -> tabs().getChildCount() > 0);
    }

    private ViewGroup tabs() {
        // Both casts assume the tab view's first child is the strip holding one TextView per tab.
        return (ViewGroup) ((ViewGroup) orders.get().findViewById(R.id.tab_my_order)).getChildAt(0);
    }

    /**
     * Every tab whose text equals title is clicked. If none matches nothing happens, and the
     * following titles() reads whichever page was already shown.
     */
    private void selectTab(String title) {
        for (int i = 0; i < tabs().getChildCount(); i++) {
            if (title.contentEquals(((TextView) tabs().getChildAt(i)).getText())) {
                tabs().getChildAt(i).performClick();
            }
        }
    }

    /** The shown page of the pager. */
    private View page() {
        return StandIn.shownPage(orders.get().findViewById(R.id.viewpager_my_order));
    }

    /** Waits for the shown page to finish loading, then gives its order titles. */
    private String titles() {
        StandIn.waitFor(() -> page().findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        ViewGroup list = (ViewGroup) page().findViewById(R.id.swipe_target);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Titles are joined with commas and no spaces, so an empty list gives "", one order
            // gives its bare title, and rows A and B give "A,B".
            titles.append(titles.length() > 0 ? "," : "").append(text(list.getChildAt(i), R.id.tv_order_title));
        }
        return titles.toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MyOrderSearchActivity search(String orderNo) {
        MyOrderSearchActivity activity = Robolectric.buildActivity(MyOrderSearchActivity.class).setup().get();
        // The text is set exactly as given, spaces included; the button click starts the lookup.
        activity.getSearchEditText().setText(orderNo);
        activity.getSearchButton().performClick();
        return activity;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheUsersOrdersPerStateTab() {
        StandIn.login("13800000001");
        openOrders();
        assertEquals(5, tabs().getChildCount());
        // The fifth tab, at index 4, is the local 本机订单 tab.
        assertEquals("本机订单", ((TextView) tabs().getChildAt(4)).getText().toString());
        assertEquals("纯棉短袖T恤,保温杯 500ml,蓝牙耳机,防晒霜,坚果礼盒", titles());
        selectTab("已失效");
        // Only 防晒霜 falls under 已失效. The text() call on the list reads the status view of its first
        // row.
        assertEquals("防晒霜", titles());
        assertEquals("已失效", text(page().findViewById(R.id.swipe_target), R.id.tv_order_status));
        selectTab("本机订单");
        // A logged-in user with nothing kept on this device sees an empty local tab with 暂无订单.
        assertEquals("", titles());
        assertEquals("暂无订单", text(page(), R.id.tv_order_list_empty));
    }

    @Test
    public void listsSayWhyTheyAreEmptyOrFailed() {
        openOrders();
        // Without a login the first tab stays empty and shows 请先登录.
        assertEquals("", titles());
        assertEquals("请先登录", text(page(), R.id.tv_order_list_empty));
        // With the server stopped, the newly selected page fails: its error row shows and its
        // loading row is hidden again.
        server.stop();
        selectTab("已付款");
        StandIn.waitFor(() -> page().findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page().findViewById(R.id.linear_loading).getVisibility());
        server.restart();
        // After the restart, reload loads the page again. It stays empty because the user is still
        // logged out, and the error row hides.
        page().findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals("", titles());
        assertEquals(View.GONE, page().findViewById(R.id.linear_net_error_reload).getVisibility());
    }

    @Test
    public void aFoundOrderIsShownAndKeptInTheLocalTab() {
        openOrders();
        selectTab("本机订单");
        assertEquals("", titles());
        orders.get().findViewById(R.id.linear_my_order_search).performClick();
        assertEquals(MyOrderSearchActivity.class.getName(),
                shadowOf(orders.get()).getNextStartedActivity().getComponent().getClassName());
        // The test builds the search screen itself, so orders is paused and stopped as if it had
        // gone to the back.
        orders.pause().stop();

        // The padded number still finds order 2026100100003, and the result shows that number
        // without the spaces.
        MyOrderSearchActivity activity = search(" 2026100100003 ");
        StandIn.waitFor(() -> shown(activity, R.id.order_search_result));
        assertEquals("蓝牙耳机", text(activity.findViewById(R.id.order_search_result), R.id.tv_order_title));
        assertEquals("订单号：2026100100003", text(activity.findViewById(R.id.order_search_result), R.id.tv_order_no));

        // Bringing the orders screen back refreshes the local tab, which now holds the found
        // order.
        orders.restart().start().resume();
        assertEquals("蓝牙耳机", titles());
    }

    @Test
    public void searchRefusesAnEmptyNumberAndSaysWhenNoneIsFound() {
        // Blank input is refused with a toast before any loading starts.
        MyOrderSearchActivity activity = search("  ");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        // An unknown number toasts 未找到该订单 and keeps nothing, so the local tab opened afterwards is
        // still empty.
        search("123");
        StandIn.waitFor(() -> "未找到该订单".equals(ShadowToast.getTextOfLatestToast()));
        openOrders();
        selectTab("本机订单");
        assertEquals("", titles());
    }

    @Test
    public void theClearMarkEmptiesTheOrderNumber() {
        CleanableEditText edit = search("2026").getSearchEditText();
        // The field is given a 400 by 60 size so the right-hand clear mark has a place. An
        // ACTION_UP at x 395, y 30 lands at the right edge, where the mark is expected.
        edit.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", edit.getText().toString());
        // A second tap on the now empty field finds no mark: the right compound drawable, index 2,
        // is null once the text is gone.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals(null, edit.getCompoundDrawables()[2]);
    }
}
