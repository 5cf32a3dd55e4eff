/*
 * Drives IndexActivity's 我的 tab under Robolectric while the StandIn rule answers the app's
 * requests. It checks what the page shows to a logged-out and a logged-in user and where each row
 * leads. Every test calls openPersonalTab first, which fills the controller and activity fields
 * that find, text and clickAndGetStarted all read; before that call these helpers hit a null
 * activity. Tests that need a user log in through StandIn before opening the tab, so the first
 * load already sees that user. Clicks do not launch activities: each started intent is read back
 * from the activity's shadow.
 */
package com.qualatec.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.qualatec.shoppingguide.page.point.MyOrderActivity;
import com.qualatec.shoppingguide.page.point.SignInActivity;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab of IndexActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterPageTest {

    /**
     * The JUnit rule wraps each test method; baseUrl gives the prefix that every web-page intent
     * below is expected to carry.
     */
    @Rule
    public final StandIn server = new StandIn();
    /**
     * The controller is kept so the sign test can pause and resume this same IndexActivity around
     * the SignInActivity it builds.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /** Launches IndexActivity, selects 我的 and waits for its grids. */
    private void openPersonalTab() {
        // setup() runs the activity through create, start and resume, so the tab strip exists
        // before clickTab searches it for 我的.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        StandIn.clickTab(activity, "我的");
        // The page fills its blocks only after loading, so asserting straight after the click
        // could see a half-built page.
        StandIn.waitFor(() -> find(R.id.linear_personal_center_tools_base).getVisibility() == View.VISIBLE);
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * getNextStartedActivity returns null if the click started nothing, so a caller's getComponent
     * or getDataString then fails with a NullPointerException instead of an assertion message.
     */
    private Intent clickAndGetStarted(int id) {
        find(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutOffersLoginAndHidesTheUsersBlocks() {
        openPersonalTab();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        assertEquals(View.GONE, find(R.id.linear_personal_point_info).getVisibility());
        // the tk tools are listed to logged-in users only: an empty grid hides its block
        assertEquals(View.GONE, find(R.id.linear_personal_center_tk_tools_base).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.linear_personal_center_activity_base).getVisibility());
        // A logged-out user gets exactly one activity entry.
        assertEquals(1, ((GridView) find(R.id.grid_personal_center_activity)).getAdapter().getCount());
        assertEquals(UserLoginActivity.class.getName(),
                clickAndGetStarted(R.id.tv_personal_login_register).getComponent().getClassName());
        // Signing in needs an account, so the sign block sends a logged-out user to
        // UserLoginActivity rather than SignInActivity.
        assertEquals(UserLoginActivity.class.getName(),
                clickAndGetStarted(R.id.linear_personal_sign_in).getComponent().getClassName());
        // The collect row switches tabs in place instead of starting an activity, so the check is
        // the 收藏 tab's selected state.
        find(R.id.linear_to_collect).performClick();
        assertTrue(StandIn.tab(activity, "收藏").isSelected());
    }

    @Test
    public void loggedInShowsTheUserPointsAndGridsWhoseEntriesOpenTheirPages() {
        StandIn.login("13800000001");
        openPersonalTab();
        // The points block appears only once the user's data has loaded, which is why the test
        // waits a second time.
        StandIn.waitFor(() -> find(R.id.linear_personal_point_info).getVisibility() == View.VISIBLE);
        assertEquals("购物达人", text(R.id.tv_personal_login_register));
        assertEquals("120", text(R.id.tv_personal_module_point_info_num));
        assertEquals("¥10.70", text(R.id.tv_personal_module_point_info_estimate_today));
        GridView tkTools = (GridView) find(R.id.grid_personal_center_tk_tools);
        assertEquals(3, tkTools.getAdapter().getCount());

        // This is position 1, the second of the three tk tools. It opens its web page through
        // ACTION_VIEW on the server's base URL plus page/tk/income.
        tkTools.performItemClick(null, 1, 1);
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, item.getAction());
        assertEquals(server.baseUrl() + "page/tk/income", item.getDataString());
        // Rows that open server pages are checked by data string; the native screens below are
        // checked by component class name.
        assertEquals(server.baseUrl() + "page/point/store",
                clickAndGetStarted(R.id.linear_personal_module_point_info_store).getDataString());
        assertEquals(server.baseUrl() + "page/footprint", clickAndGetStarted(R.id.linear_to_footprint).getDataString());
        assertEquals(MyOrderActivity.class.getName(),
                clickAndGetStarted(R.id.linear_to_my_order).getComponent().getClassName());
        assertEquals(UserSettingNewActivity.class.getName(),
                clickAndGetStarted(R.id.linear_personal_to_setting).getComponent().getClassName());
    }

    @Test
    public void signBlockOpensSignInAndShowsTheSignStateWhenBack() {
        StandIn.login("13800000001");
        openPersonalTab();
        // The wait ensures the not-yet-signed state has loaded before the click, so the later
        // change to the signed state is caused by this sign.
        StandIn.waitFor(() -> text(R.id.tv_sign_remind).equals("今日签到可领5积分"));
        Intent signIn = clickAndGetStarted(R.id.linear_personal_sign_in);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // IndexActivity is paused while SignInActivity, built from the recorded intent, runs in
        // front, as when the user switches screens.
        controller.pause();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        sign.findViewById(R.id.btn_sign_in).performClick();
        // A non-empty message shows that the sign request has come back.
        StandIn.waitFor(() -> ((TextView) sign.findViewById(R.id.tv_sign_msg)).length() > 0);
        controller.resume();
        // On resume the tab must refresh itself: the signed row appears and the points go from 120
        // to 125, which is the 5 points the remind text promised.
        StandIn.waitFor(() -> find(R.id.linear_not_sign_remind).getVisibility() == View.VISIBLE
                && text(R.id.tv_personal_module_point_info_num).equals("125"));
        assertEquals(View.GONE, find(R.id.linear_personal_sign_in).getVisibility());
        assertEquals("今天已签到，已连续签到1天", text(R.id.tv_not_sign_remind));
    }

    @Test
    public void titleBarTurnsOpaqueAsThePageScrolls() {
        // Logging in is not needed here, because only the scroll offset drives the title's alpha.
        openPersonalTab();
        View title = find(R.id.linear_personal_title_base);
        find(R.id.scroll_personal).scrollTo(0, 10);
        // The alpha is read at offset 10 and must not yet be 255; at offset 2000 it must be fully
        // opaque. Both casts expect the background to be a ColorDrawable.
        int early = ((ColorDrawable) title.getBackground()).getAlpha();
        find(R.id.scroll_personal).scrollTo(0, 2000);
        assertNotEquals(255, early);
        assertEquals(255, ((ColorDrawable) title.getBackground()).getAlpha());
    }
}
