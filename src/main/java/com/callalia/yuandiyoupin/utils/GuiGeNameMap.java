package com.callalia.yuandiyoupin.utils;

import android.content.Context;

import com.callalia.yuandiyoupin.app.MyApp;

import java.util.Map;

/**
 * The chosen spec item names, kept in MyApp.GuiGeNameMap() as spec-group id -> item name.
 */
public class GuiGeNameMap {

    /**
     * The chosen names for display, separated by spaces, e.g. "红色 XL"; "" when none.
     */
    public static String getGuiGeName(Context context) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : ((MyApp) context.getApplicationContext()).GuiGeNameMap().entrySet()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(e.getValue());
        }
        return sb.toString();
    }

    public static void clearGuiGeName(Context context) {
        ((MyApp) context.getApplicationContext()).GuiGeNameMap().clear();
    }
}
