package com.callalia.yuandiyoupin.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The push alias is the user id, so pushes can be addressed to a signed-in user.
 */
public class JpushUtil {
    private static final int SEQUENCE = 1;

    public static void setAlias(Context context, String userId) {
        JPushInterface.setAlias(context, SEQUENCE, userId);
    }

    public static void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, SEQUENCE);
    }
}
