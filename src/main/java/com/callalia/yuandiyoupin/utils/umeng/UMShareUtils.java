/*
 * Opens Umeng's share board, limited to WeChat friends and moments. The media is a web link card
 * or an image with text, and the caller's listener receives the outcome.
 */
package com.callalia.yuandiyoupin.utils.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares to WeChat friends or moments through Umeng.
 */
public class UMShareUtils {

    /**
     * Builds a link card from url, title, description and thumbnail, and shows the board offering
     * only the two WeChat targets.
     */
    public static void sharedLink(Activity activity, String url, String title, String desc, UMImage thumb, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open();
    }

    /**
     * The title goes along as text next to the image.
     */
    public static void sharedImage(Activity activity, UMShareListener listener, String title, UMImage image) {
        new ShareAction(activity).withText(title).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open();
    }
}
