package com.qualatec.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 */
public class Start {

    public static void main(String[] args) {
        int code = JUnitCore.runClasses(Screen.class).wasSuccessful() ? 0 : 1;
        System.exit(code);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void show() throws Exception {
            ApiServer server = StandIn.start(0);
            System.out.println("API stand-in: " + server.baseUrl());
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            StandIn.waitFor(() -> activity.findViewById(com.dataoke.shoppingguide.app567293.R.id.linear_loading)
                    .getVisibility() != View.VISIBLE);
            printTexts(root);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/screen.png");
            server.stop();
        }

        private static void printTexts(View view) {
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
