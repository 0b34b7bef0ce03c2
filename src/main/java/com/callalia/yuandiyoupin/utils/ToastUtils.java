package com.callalia.yuandiyoupin.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. The Safe variants may be called from any thread: they post
 * to the main thread.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortSafe(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showShort(text);
            }
        });
    }

    public static void showLongSafe(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showLong(text);
            }
        });
    }
}
