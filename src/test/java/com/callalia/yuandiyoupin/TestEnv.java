package com.callalia.yuandiyoupin;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.core.http.HttpUtils;

import java.util.concurrent.Callable;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in on 127.0.0.1 for the app under test, and waiting for its replies. */
public final class TestEnv {
    private static Server server;

    private TestEnv() {
    }

    public static synchronized Server server() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty(HttpUtils.BASE_URL_PROPERTY, server.apiUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: requests run on io threads and land there. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of all visible TextViews below a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
