package com.callalia.yuandiyoupin.core.http;

import android.app.Application;

/**
 * Second client holder, set up beside HttpUtils at start. It shares HttpUtils' API root.
 */
public class HttpUtilsS {
    private static HttpUtilsS instance;
    private Application app;
    private boolean debug;

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }

    public void init(Application app, boolean debug) {
        this.app = app;
        this.debug = debug;
    }
}
