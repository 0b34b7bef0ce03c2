package com.callalia.yuandiyoupin.utils;

import android.app.Application;

/**
 * Keeps the Application for code that has no Context at hand.
 */
public class MyComtent {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
