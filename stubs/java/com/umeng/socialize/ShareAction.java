// Stand-in for Umeng social (a service): a share is reported to its listener as started and done
// (onStart, onResult, on the main thread); nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** There is no share board: open() shares to the first platform listed here. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        if (platforms.length > 0) {
            platform = platforms[0];
        }
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (listener == null) return;
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onResult(p);
            }
        });
    }
}
