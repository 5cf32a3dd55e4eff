package com.qualatec.shoppingguide.page.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void logsThePhoneInAndKeepsTheUser() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_phone_empty),
                ((TextView) activity.findViewById(R.id.tv_login_msg)).getText().toString());
        assertFalse(LoginUtil.isLoggedIn(activity));

        ((EditText) activity.findViewById(R.id.edit_login_phone)).setText("13800000001");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(activity::isFinishing);
        ResponseLogin.User user = LoginUtil.getUser(activity);
        assertEquals("13800000001", user.getPhone());
        assertEquals("购物达人", user.getNickname());
        assertEquals(user.getToken(), LoginUtil.getToken(activity));
    }
}
