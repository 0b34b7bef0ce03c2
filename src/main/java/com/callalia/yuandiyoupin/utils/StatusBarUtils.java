/*
 * Pushes views below the status bar, either by setting a top margin equal to its height or by
 * adding that height to the top padding. The height comes from RxBarTool. setViewMargin also
 * serves general margin changes, converting dp to px when asked. Below API 19 both status-bar
 * helpers leave the view unchanged.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.vondear.rxtool.RxBarTool;

public class StatusBarUtils {
    public static void setStatusHeight(View v){
        if (Build.VERSION.SDK_INT >= 19) {
            // Passes pixels, so there is no dp conversion. The left, right and bottom margins are
            // reset to 0, replacing any earlier ones.
            StatusBarUtils.setViewMargin(v, false, 0, 0, RxBarTool.getStatusBarHeight(v.getContext()), 0);
        }
    }

    public static void setPaddingHeight(View v){
        if (Build.VERSION.SDK_INT >= 19) {
            // The new top padding is getTop() plus the status bar height. Left, right and bottom
            // padding are kept.
            v.setPadding(v.getPaddingLeft(),v.getTop() + RxBarTool.getStatusBarHeight(v.getContext()),v.getPaddingRight(),v.getPaddingBottom());
        }
    }

    /**
     * Description:设置view的margin
     *
     * @param v        (要设置margin的view)
     * @param isDp     (是否是dp，否则就是px)
     * @param leftMar  (左侧方法数值)
     * @param rightMar (右侧方法数值)
     * @param topMar   (上方)
     * @param bottomMar(下方)
     * @return ViewGroup.LayoutParams
     */
    public static ViewGroup.LayoutParams setViewMargin(View v, boolean isDp, int leftMar, int rightMar, int topMar, int bottomMar) {
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Params that lack margins are wrapped in new MarginLayoutParams that copy only the width
        // and height.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);
        }

        if (isDp) {
            leftMar = dp2px(leftMar);
            rightMar = dp2px(rightMar);
            topMar = dp2px(topMar);
            bottomMar = dp2px(bottomMar);
        }

        marginLayoutParams.setMargins(leftMar, topMar, rightMar, bottomMar);
        v.setLayoutParams(marginLayoutParams);

        return marginLayoutParams;
    }

    /**
     * Uses the system display metrics, and the cast truncates. At density 2.0, 16 dp gives 32 px.
     * At density 1.5, 5 dp gives 7 px.
     */
    private static int dp2px(int dp) {
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,   Resources.getSystem().getDisplayMetrics());
    }
}
