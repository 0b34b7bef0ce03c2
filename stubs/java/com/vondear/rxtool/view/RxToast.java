// Stand-in for RxTool's RxToast (not served here): plain android Toasts on the app context.
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {
    public static void showToast(String text) {
        Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        showToast(RxTool.getContext().getString(resId));
    }

    public static void showToastShort(String text) {
        Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void success(String text) {
        showToastShort(text);
    }
}
