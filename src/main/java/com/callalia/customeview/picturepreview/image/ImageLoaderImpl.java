/*
 * Single shared loader that passes each URL to Glide, tied to the given context, for display in
 * the given ImageView; ImagePreviousTools uses it by default.
 */
package com.callalia.customeview.picturepreview.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the preview images with Glide.
 */
public class ImageLoaderImpl {
    private static final ImageLoaderImpl INSTANCE = new ImageLoaderImpl();

    public static ImageLoaderImpl getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
