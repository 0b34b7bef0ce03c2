/*
 * An application class that splits start-up in two. onCreate only initialises RxTool and the two
 * shared maps. sdk() initialises every other library: TTS, utilities, Bugly, both HTTP clients,
 * swipe-back, Umeng, LitePal, JPush and the Mob ad SDK. The font scale is pinned to the default,
 * both in sdk() and on every getResources call, so that system font enlargement cannot change
 * layouts. The two maps live as long as the process and are returned by reference.
 */
package com.callalia.yuandiyoupin.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.http.HttpUtilsS;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.BuglyTools;
import com.callalia.yuandiyoupin.utils.MyComtent;
import com.callalia.yuandiyoupin.utils.SmartRefreshLayoutTools;
import com.callalia.yuandiyoupin.utils.TTSUtils;
import com.callalia.yuandiyoupin.utils.Utils;
import com.callalia.yuandiyoupin.utils.umeng.UmengTools;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MyApp extends MultiDexApplication {

    /**
     * This stays false, so JPush runs with its debug logging turned off.
     */
    private final boolean IS_DEBUG = false;
    private Map<String, String> guigeMao;
    private Map<String, String> guigeName;

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        guigeMao = new HashMap<String, String>();
        guigeName = new HashMap<String, String>();
    }

    /**
     * SplashActivity calls this once the user has agreed. Each call initialises every SDK again.
     */
    public void sdk() {

        TTSUtils.getInstance().init(this);
        Utils.init(this);
        MyComtent.init(this);
        //bugly日志统计
        BuglyTools.newInstance().init(this, isApkInDebug(this));

        // Both HTTP clients get the installed APK's debuggable flag rather than IS_DEBUG.
        HttpUtils.getInstance().init(this, isApkInDebug(this));
        HttpUtilsS.getInstance().init(this, isApkInDebug(this));
        //注册全局滑动结束
        BGASwipeBackHelper.init(this, null);
        // The object is built only for what its constructor does, and the instance is not kept.
        new SmartRefreshLayoutTools();
        //初始化友盟
        UmengTools.init(this);
        //初始化别名管理数据库
        LitePal.initialize(this);

        JPushInterface.setDebugMode(IS_DEBUG); 	// 关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        // super.getResources skips the override's fontScale check, so the reset below is done
        // unconditionally.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        // 防手机字体放大影响界面
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

        // Logged-out users are registered with the ad SDK under an empty user id and logged-in
        // users under their own id; the rest of the config is the same in both cases.
        if (!UserInfo.getInstance().isLogin()) {
            AdSdk.getInstance().init(getApplicationContext(), new AdConfig.Builder()
                    .appId("YOUR_MOB_AD_APP_ID")
                    .userId("")
                    .debug(false)
                    .build(), null);
        } else {
            AdSdk.getInstance().init(getApplicationContext(), new AdConfig.Builder()
                    .appId("YOUR_MOB_AD_APP_ID")
                    .userId(UserInfo.getInstance().getUserId())
                    .debug(false)
                    .build(), null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Calling getResources runs the override below, which resets a non-default fontScale
        // before the superclass handles the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with the system font set to 1.3, fontScale is 1.3, so the configuration is
        // reset to defaults (fontScale 1.0) before the resources are returned.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 判断是否为debug打包的方式
     *
     * @param context
     * @return
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // The FLAG_DEBUGGABLE bit is tested in the application flags, and any exception is
            // treated as a release build.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public Map<String, String> getGuigeMao() {
        return guigeMao;
    }

    public Map<String, String> GuiGeNameMap() {
        return guigeName;
    }
}
