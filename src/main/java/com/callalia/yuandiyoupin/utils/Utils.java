package com.callalia.yuandiyoupin.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers in this package. MyApp.sdk() calls init.
 */
public class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("Utils.init has not been called");
    }
}
