/*
 * Robolectric tests for the 收藏 tab of IndexActivity, run against the StandIn server rule.
 * StandIn.login selects the account before the tab opens. The tests check the counts, the invalid
 * tags, manage mode with its checkboxes and deletion, the view shown when no one is logged in, and
 * error reload. All view lookups go through the tab fragment found by tag "收藏". The controller
 * field is kept so that a test can pause and resume the activity or open a new one.
 */
package com.qualatec.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 收藏 tab of IndexActivity, against the API stand-in, whose data gives 13800000001 six favourites, two invalid. */
@RunWith(RobolectricTestRunner.class)
public class IndexCollectPageTest {

    @Rule
    public final StandIn server = new StandIn();
    /**
     * Kept as the controller, not just the activity, so the logged-out test can call pause and
     * resume.
     */
    private ActivityController<IndexActivity> controller;

    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        StandIn.clickTab(controller.get(), "收藏");
    }

    private View find(int id) {
        return controller.get().getSupportFragmentManager().findFragmentByTag("收藏").getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void click(int id) {
        find(id).performClick();
        // Idling the main looper runs any work the click posted before the next assertion reads
        // the views.
        shadowOf(controller.get().getMainLooper()).idle();
    }

    private ViewGroup rows() {
        return (ViewGroup) find(R.id.swipe_target);
    }

    private List<String> titles(int markId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            View mark = row.findViewById(markId);
            // Counts a row when its mark is visible and, for a Checkable mark such as the
            // checkbox, also checked. For a mark that is not Checkable, such as the invalid tag,
            // visibility alone decides.
            if (mark.getVisibility() == View.VISIBLE && (!(mark instanceof Checkable) || ((Checkable) mark).isChecked())) {
                titles.add(((TextView) row.findViewById(R.id.tv_favorite_goods_title)).getText().toString());
            }
        }
        return titles;
    }

    private List<String> checkedTitles() {
        return titles(R.id.checkbox_favorite_goods);
    }

    private void waitForRows() {
        StandIn.waitFor(() -> rows().getChildCount() > 0);
    }

    private void pullToRefresh() {
        View swipe = find(R.id.swipeToLoadLayout);
        // All three events share this down time, so the layout sees them as one gesture.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 300}}) {
            // Sent through dispatchTouchEvent so the layout's intercept path runs, as for a real
            // finger: DOWN at y=10, MOVE to 200, UP at 300, all at x=50.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    @Test
    public void managingDeletesTheInvalidOnesAndTheyStayDeleted() {
        StandIn.login("13800000001");
        openTab();
        waitForRows();
        // The account has 6 rows, 2 of them tagged invalid, and the float button repeats the
        // total.
        assertEquals(6, rows().getChildCount());
        assertEquals("6", text(R.id.tv_collect_all_num));
        assertEquals("2", text(R.id.tv_collect_invalid_num));
        assertEquals(Arrays.asList("补水保湿面膜20片装", "蓝牙耳机无线运动款"), titles(R.id.tv_favorite_goods_invalid));
        assertEquals(View.VISIBLE, find(R.id.relative_float_btn).getVisibility());
        assertEquals("6", text(R.id.tv_float_btn_num_total));

        click(R.id.linear_collect_manage);
        assertEquals("完成", text(R.id.tv_collect_manage));
        // Tapping the invalid block in manage mode checks its checkbox and exactly the two invalid
        // rows.
        click(R.id.linear_invalid_base);
        assertTrue(((Checkable) find(R.id.checkbox_collect_invalid)).isChecked());
        assertEquals(Arrays.asList("补水保湿面膜20片装", "蓝牙耳机无线运动款"), checkedTitles());
        click(R.id.linear_collect_delete);
        // 6 rows less the 2 invalid ones leave 4.
        StandIn.waitFor(() -> rows().getChildCount() == 4);
        assertEquals("4", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));

        ((TextView) find(R.id.tv_collect_all_num)).setText("");
        pullToRefresh();
        StandIn.waitFor(() -> !text(R.id.tv_collect_all_num).isEmpty());
        // Still 4 rows and 0 invalid after reloading from the server, so the deletion was kept
        // there.
        assertEquals(4, rows().getChildCount());
        assertEquals("0", text(R.id.tv_collect_invalid_num));
    }

    @Test
    public void loggedOutShowsTheNotLoggedInViewOpensLoginOnceAndLoadsOnReturn() {
        openTab();
        assertEquals(View.VISIBLE, find(R.id.linear_not_login).getVisibility());
        assertEquals("0", text(R.id.tv_collect_all_num));
        // Opening the tab while logged out starts the login screen once by itself.
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        StandIn.clickTab(controller.get(), "分类");
        StandIn.clickTab(controller.get(), "收藏");
        // Switching away and back starts nothing more; only the button below opens login again.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        click(R.id.btn_to_login);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        StandIn.login("13800000001");
        // Pause then resume is what makes the tab load after logging in.
        controller.pause().resume();
        waitForRows();
        assertEquals(View.GONE, find(R.id.linear_not_login).getVisibility());
        assertEquals("6", text(R.id.tv_collect_all_num));
    }

    @Test
    public void allChecksEveryRowAndDeleteWithNoneCheckedDeletesNothing() {
        StandIn.login("13800000001");
        openTab();
        waitForRows();
        // Outside manage mode, the all block checks nothing.
        click(R.id.linear_all_base);
        assertTrue(checkedTitles().isEmpty());

        click(R.id.linear_collect_manage);
        click(R.id.linear_all_base);
        assertEquals(6, checkedTitles().size());
        assertTrue(((Checkable) find(R.id.checkbox_collect_all)).isChecked());
        assertTrue(((Checkable) find(R.id.checkbox_collect_invalid)).isChecked());
        // Unchecking a single row clears both the all and the invalid header checkboxes, leaving 5
        // of 6 rows checked.
        rows().getChildAt(1).performClick();
        assertFalse(((Checkable) find(R.id.checkbox_collect_all)).isChecked());
        assertFalse(((Checkable) find(R.id.checkbox_collect_invalid)).isChecked());
        assertEquals(5, checkedTitles().size());
        // After the row click, all is unchecked; the first click checks every row and the second
        // clears them, so none are left.
        click(R.id.linear_all_base);
        click(R.id.linear_all_base);
        assertTrue(checkedTitles().isEmpty());

        click(R.id.linear_collect_delete);
        // With nothing checked, delete only shows this toast.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(R.id.linear_collect_manage);
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertEquals(View.GONE, find(R.id.linear_collect_delete).getVisibility());
        // A new activity shows all 6 rows again, so the empty delete removed nothing on the
        // server.
        openTab();
        waitForRows();
        assertEquals(6, rows().getChildCount());
    }

    @Test
    public void showsTheErrorViewWithoutServerAndReloads() {
        StandIn.login("13800000001");
        server.stop();
        openTab();
        // The progress dialog message shows while the first request is pending, before the error
        // view appears.
        assertEquals("正在加载收藏…", text(R.id.custom_dialog_progress_message));
        StandIn.waitFor(() -> find(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(R.id.linear_loading).getVisibility());

        server.restart();
        click(R.id.btn_net_error_reload);
        waitForRows();
        assertEquals(View.GONE, find(R.id.linear_net_error_reload).getVisibility());
        assertEquals(6, rows().getChildCount());
    }
}
