/*
 * Thin static wrappers over the application Resources for strings, colors and drawables.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
    /**
     * Captured once when the class loads, so Utils.getContext() must already return a context by
     * the first use.
     */
    public static Resources shareRes = Utils.getContext().getResources();

    public static String getString(int resid ){
        return shareRes.getString(resid);
    }

    public static int getColor(int resid) {
        return shareRes.getColor(resid);
    }

    public static Drawable getDrawable(int res) {
        return shareRes.getDrawable(res);
    }
}
