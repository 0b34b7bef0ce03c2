/*
 * Loads remote and local images into ImageViews with Glide. Any URL that lacks "http:" or "https:"
 * is treated as relative to the images.example host. The variants differ only in placeholder,
 * error image and animation. Every string variant except getImageUrl returns early on a null URL,
 * leaving the view's current image unchanged.
 */
package com.callalia.yuandiyoupin.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callalia.yuandiyoupin.R;

import java.io.File;

public class ImageLoadUitls {
    /**
     * 获取图片地址
     *
     * @param imgUrl
     * @return
     */
    public static String getImageUrl(String imgUrl) {
        String url = imgUrl;
        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http://images.example/" + imgUrl;
        }
        return url;
    }

    public static void loadImage(View imgView, String url) {
        // Views that are not ImageViews are skipped without error.
        if (imgView instanceof ImageView)
            loadImage((ImageView) imgView, url, R.drawable.picloaderr, R.drawable.bg_image_holder);
    }


    /**
     * A local file is loaded with no placeholder, error image or URL rewriting.
     */
    public static void loadImage(ImageView imgView, File imgFile) {
        Glide.with(imgView.getContext()).
                load(imgFile).
                into(imgView);
    }

    public static void loadImageNoPlaceHolder(ImageView imgView, String url){
        // A null URL leaves whatever the view already shows, for example a stale image in a reused
        // list row.
        if (url == null) {
            return;
        }
        if (!url.contains("http:") && !url.contains("https:")) {
            Glide.with(imgView.getContext()).
                    load("http://images.example/" + url).
                    into(imgView);
        } else {
            Glide.with(imgView.getContext()).
                    load(url).
                    into(imgView);
        }
    }

    /**
     * Relative and absolute URLs get the same placeholder, error drawable and dontAnimate. Only
     * the loaded address differs.
     */
    public static void loadImage(ImageView imgView, String url, int errorId, int placeHolderId) {
        if (url == null) {
            return;
        }
        if (!url.contains("http:") && !url.contains("https:")) {
            Glide.with(imgView.getContext()).
                    load("http://images.example/" + url).
                    error(errorId).//异常时候显示的图片
                            dontAnimate().
                            placeholder(placeHolderId).//加载成功前显示的图片
                            into(imgView);
        } else {
            Glide.with(imgView.getContext()).
                    load(url)
                    .placeholder(placeHolderId)//加载成功前显示的图片
                    .dontAnimate()
                    .error(errorId)//异常时候显示的图片
                    .into(imgView);

        }

    }


    /**
     * Avatar loading uses default_photo both while loading and on failure, so a broken header
     * never shows an empty view.
     */
    public static void loadHeaderImage(ImageView imgView, String url) {
        if (url == null) {
            return;
        }
        if (!url.contains("http:") && !url.contains("https:")) {
            Glide.with(imgView.getContext()).
                    load("http://images.example/" + url).
                    error(R.drawable.default_photo).
                    dontAnimate().
                    placeholder(R.drawable.default_photo).
                    into(imgView);
        } else {
            Glide.with(imgView.getContext()).
                    load(url)
                    .placeholder(R.drawable.default_photo)
                    .dontAnimate()
                    .error(R.drawable.default_photo)
                    .into(imgView);

        }

    }
}
