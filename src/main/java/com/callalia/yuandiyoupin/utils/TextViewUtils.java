/*
 * Reads TextView text with defaults, and checks TextViews for emptiness, optionally toasting the
 * hint of an empty one.
 */
package com.callalia.yuandiyoupin.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.vondear.rxtool.view.RxToast;

/**
 * TextView工具类
 */

public class TextViewUtils {
    public static String getText(TextView tv) {
        return getText(tv, "");
    }

    public static String getText(TextView tv, String defaultStr) {
        String textStr = tv.getText().toString();
        if (TextUtils.isEmpty(textStr)) {
            return defaultStr;
        }
        return textStr;
    }

    public static boolean isEmpty(TextView tv) {
        return TextUtils.isEmpty(tv.getText());
    }

    /**
     * Stops at the first empty view, so at most one toast is shown. A call with a single TextView
     * binds to the non-varargs overload, so the loop does not recurse.
     */
    public static boolean isEmptyWithToash(TextView... tvs) {
        for (TextView tv : tvs) {
            if (isEmptyWithToash(tv)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyWithToash(TextView tv) {
        boolean isempty = TextUtils.isEmpty(tv.getText());
        if (isempty) {
            // Uses the field's hint as the message, so each checked view needs a hint set.
            RxToast.showToast(tv.getHint().toString());
        }
        return isempty;
    }
}
