/*
 * Runs the Screen test through JUnit from a main method, so a command line gets the app's first
 * screen without a device. The test starts the local API server on a free port, optionally logs in
 * and opens a tab, and waits until nothing shown is still loading. It then prints every visible
 * text and draws the window into a 720 by 1280 PNG. The exit code tells whether the test passed.
 */
package com.qualatec.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.server.ApiServer;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: starts the API stand-in on a loopback port, launches IndexActivity under Robolectric
 * (the host) pointed at it, prints the texts on screen and writes a PNG of it (target/screen.png).
 * The system properties start.phone (a phone to log in first) and start.tab (the title of the tab to open) are optional.
 */
public class Start {

    /**
     * runClasses catches failures itself, so exit code 1 is the only sign of one.
     */
    public static void main(String[] args) {
        int code = JUnitCore.runClasses(Screen.class).wasSuccessful() ? 0 : 1;
        System.exit(code);
    }

    /**
     * Robolectric supplies the Android runtime, and the native graphics mode makes draw paint real
     * pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void show() throws Exception {
            ApiServer server = StandIn.start(0);
            System.out.println("API stand-in: " + server.baseUrl());
            // The login comes before the activity is built, so IndexActivity starts with the user
            // already stored.
            if (!System.getProperty("start.phone", "").isEmpty()) {
                StandIn.login(System.getProperty("start.phone"));
            }
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            if (!System.getProperty("start.tab", "").isEmpty()) {
                StandIn.clickTab(activity, System.getProperty("start.tab"));
            }
            // This stops once no loading view or adapterless pager is shown; after 15 seconds
            // waitFor throws, and the run exits with 1.
            StandIn.waitFor(() -> !loading(root));
            printTexts(root);
            // The fixed measure and layout give the views the bitmap's size before draw.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist or the stream fails to open.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/screen.png");
            server.stop();
        }

        /** Whether a loading view, or a pager still without pages, is on screen. */
        private static boolean loading(View view) {
            // isShown also requires every ancestor to be visible, so loading views inside hidden
            // tabs don't count.
            if ((view.getId() == R.id.linear_loading || view instanceof ViewPager && ((ViewPager) view).getAdapter() == null)
                    && view.isShown()) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (loading(((ViewGroup) view).getChildAt(i))) {
                        return true;
                    }
                }
            }
            return false;
        }

        private static void printTexts(View view) {
            // A view that is not VISIBLE is skipped along with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
