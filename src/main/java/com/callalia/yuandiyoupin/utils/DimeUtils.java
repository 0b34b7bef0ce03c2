package com.callalia.yuandiyoupin.utils;

import com.vondear.rxtool.RxTool;

public class DimeUtils {

    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(int dpValue) {
        // Adding 0.5 before the int cast rounds positive values to nearest. For example, 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        final float scale = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(int pxValue) {
        final float scale = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(int pxValue) {
        // scaledDensity includes the user's font scale, so sp conversions follow the system text
        // size.
        final float scale = RxTool.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(int spValue) {
        final float scale = RxTool.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
