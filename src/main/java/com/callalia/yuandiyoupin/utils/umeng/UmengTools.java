package com.callalia.yuandiyoupin.utils.umeng;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Umeng start-up: the app key and the WeChat keys used by login and share (placeholders).
 */
public class UmengTools {

    public static void init(Application app) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }
}
