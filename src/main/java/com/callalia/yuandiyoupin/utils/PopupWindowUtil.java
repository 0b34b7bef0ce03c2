/*
 * Dims an activity by setting its window alpha. A null activity or a negative alpha is ignored.
 * Values above 1 are not clamped, and FLAG_DIM_BEHIND is added but never cleared here.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.view.WindowManager;

public class PopupWindowUtil {

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }
    public static void backgroundAlpha(Activity context, float bgAlpha){
        if (context == null || bgAlpha < 0){
            return;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
