/*
 * Loads an image URL into an ImageView with Glide, using the application context rather than the
 * caller's.
 */
package com.qualatec.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PicLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context.getApplicationContext()).load(url).into(view);
    }
}
