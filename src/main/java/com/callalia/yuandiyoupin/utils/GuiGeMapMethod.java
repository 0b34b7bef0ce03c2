package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callalia.yuandiyoupin.app.MyApp;

/**
 * The chosen spec item ids, kept in MyApp.getGuigeMao() as spec-group id -> item id.
 */
public class GuiGeMapMethod {

    /**
     * The chosen item ids joined by "_" (map order), or "" when nothing is chosen.
     */
    public static String getGuiGeIds(Context context) {
        return TextUtils.join("_", ((MyApp) context.getApplicationContext()).getGuigeMao().values());
    }

    public static void clearGuiGeMap(Context context) {
        ((MyApp) context.getApplicationContext()).getGuigeMao().clear();
    }
}
