// Stand-in for RxTool's RxAppTool (not served here): version and package facts from the PackageManager.
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RxAppTool {
    private static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** -1 when unknown. */
    public static int getAppVersionCode(Context context) {
        PackageInfo pi = info(context, context.getPackageName());
        return pi == null ? -1 : pi.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo pi = info(context, context.getPackageName());
        return pi == null ? null : pi.versionName;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Any installed package counts here; RxTool needs a launch intent, so packages without a
     * launcher activity give false there.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        return packageName != null && info(context, packageName) != null;
    }
}
