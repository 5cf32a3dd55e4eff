/*
 * Signs in twice through SignInActivity against the StandIn server and checks the state, points
 * and button text after each sign. Expected texts are built from the app's own format strings, so
 * only the numbers are fixed here. signAndWaitFor clears tv_sign_msg before clicking, so its wait
 * cannot pass on the reply to an earlier click.
 */
package com.qualatec.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily sign-in screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Rule
    public final StandIn server = new StandIn();
    private SignInActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void signAndWaitFor(String msg) {
        ((TextView) activity.findViewById(R.id.tv_sign_msg)).setText("");
        activity.findViewById(R.id.btn_sign_in).performClick();
        StandIn.waitFor(() -> text(R.id.tv_sign_msg).equals(msg));
    }

    @Test
    public void signsOnceADayAndSaysSoTheSecondTime() {
        StandIn.login("13800000001");
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The points text stays empty until the user's data has loaded.
        StandIn.waitFor(() -> !text(R.id.tv_sign_points).isEmpty());
        assertEquals(activity.getString(R.string.sign_state_not_signed), text(R.id.tv_sign_state));
        assertEquals(activity.getString(R.string.sign_points, 120), text(R.id.tv_sign_points));

        signAndWaitFor(activity.getString(R.string.sign_done, 5));
        assertEquals(activity.getString(R.string.sign_state_signed, 1), text(R.id.tv_sign_state));
        assertEquals(activity.getString(R.string.sign_points, 125), text(R.id.tv_sign_points));
        assertEquals(activity.getString(R.string.sign_btn_signed), text(R.id.btn_sign_in));

        // A second sign on the same day is refused, and the points stay at 125, which is 120 plus
        // the 5 from the first sign.
        signAndWaitFor("今天已经签到过了");
        assertEquals(activity.getString(R.string.sign_points, 125), text(R.id.tv_sign_points));
    }
}
