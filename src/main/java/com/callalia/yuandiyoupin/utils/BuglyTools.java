/*
 * Sets up Tencent Bugly crash reporting and upgrade checks through one shared instance. init must
 * run first, with the Application. It fixes the upgrade dialog layout, starts Bugly in debug or
 * release mode, and lets MainActivity show upgrade prompts. addShowUpActs and checkUpgrade then
 * act on Bugly's static Beta settings.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtool.RxAppTool;

/**
 * 腾讯bugly工具类
 */
public final class BuglyTools {

    private static BuglyTools instance ;

    private Context context = null;

    /**
     * Double-checked lazy creation. The inner null test stops two threads that both passed the
     * outer test from each creating an instance.
     */
    public static BuglyTools newInstance(){
        if (instance == null){
            synchronized (BuglyTools.class){
                if (instance == null){
                    instance = new BuglyTools();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param debug   是否处于开发环境
     */
    public void init(Application context, boolean debug) {
        this.context = context;
        // The custom dialog layout is assigned to Beta before Bugly.init runs.
        Beta.upgradeDialogLayoutId = R.layout.dialog_updata;
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setAppVersion(RxAppTool.getAppVersionName(context));
        userStrategy.setAppPackageName(RxAppTool.getAppPackageName(context));
        Bugly.init(context, "YOUR_BUGLY_APP_ID", debug);
        // MainActivity is registered on every init, so upgrade dialogs may appear there without
        // further calls.
        addShowUpActs(MainActivity.class);
    }

    /**
     * 设置允许显示更新弹窗的activity
     * @param acts 显示更新提示
     */
    public void addShowUpActs(Class<? extends Activity> acts){
        // This adds to Bugly's static list of activities allowed to show the upgrade dialog. It
        // affects the whole process, not just this instance.
        Beta.canShowUpgradeActs.add(acts);

    }

    /**
     * 手动检查升级
     */
    public void  checkUpgrade(){
        // Starts an upgrade check on demand, in addition to any check Bugly makes itself.
        Beta.checkUpgrade();
    }

}
