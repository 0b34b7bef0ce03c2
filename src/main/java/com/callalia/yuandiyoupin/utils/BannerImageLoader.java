/*
 * Banner image loader that accepts either a plain URL string or a BannerImageFac, turns relative
 * paths into full URLs on the image host, and loads them with Glide.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callalia.yuandiyoupin.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        String url = "";
        // Any path that is neither a BannerImageFac nor a String throws ClassCastException at the
        // cast, and a null string fails at the contains check.
        if (path instanceof BannerImageFac) {
            url = ((BannerImageFac) path).getImgUrl();
        } else {
            url = (String) path;
        }

        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http://images.example/" + url;
        }
        // The image is cropped to fill the view and cross-faded in, with placeholder and error
        // drawables. DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(context).load(url)
                .centerCrop()
                .crossFade()
                .error(R.drawable.picloaderr)
                .placeholder(R.drawable.bg_image_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * 图片加载实体接口
     */
    public interface BannerImageFac {
        public String getImgUrl();
    }
}
