package com.callalia.yuandiyoupin;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.core.http.HttpUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in on 127.0.0.1 for the app under test, and waiting for its replies. */
public final class TestEnv {
    private static Server server;
    private static Object app;

    private TestEnv() {
    }

    public static synchronized Server server() {
        if (app != org.robolectric.RuntimeEnvironment.getApplication()) {
            // a new test: undo what earlier tests may have left in the app's static state
            app = org.robolectric.RuntimeEnvironment.getApplication();
            try {
                // ButterKnife drops clicks until a posted runnable re-enables them; a test that
                // ended before its looper ran it would leave every later click dead
                java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
                f.setAccessible(true);
                f.setBoolean(null, true);
                // screens left open by earlier tests stop hearing this test's events
                java.lang.reflect.Field bus = com.callalia.yuandiyoupin.rx.RxBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (server == null) {
            server = Server.start(0);
        }
        // each Robolectric sandbox has its own TestEnv and stand-in: point the app at this one
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, server.apiUrl());
        return server;
    }

    /** Posts a form to the stand-in as a client would (fields "k=v&..."), returning the reply body. */
    public static String call(String route, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().apiUrl() + route).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
            return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a fresh phone on the stand-in with password 123456, as RegistActivity sends it. */
    public static void register(String phone) {
        call("Pubout/getPhoneCode", "phone=" + phone);
        call("Userin/register", "phone=" + phone + "&password=123456&repassword=123456&phone_code="
                + java.util.Base64.getEncoder().encodeToString(("10" + Server.lastCode(phone) + "100").getBytes()));
    }

    /** Registers a fresh phone on the stand-in (password 123456) and logs in through LoginActivity; returns the user id. */
    public static String login(String phone) {
        server();
        ((com.callalia.yuandiyoupin.app.MyApp) org.robolectric.RuntimeEnvironment.getApplication()).sdk();
        register(phone);
        com.callalia.yuandiyoupin.core.ui.login.LoginActivity a =
                org.robolectric.Robolectric.buildActivity(com.callalia.yuandiyoupin.core.ui.login.LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_password)).setText("123456");
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> phone.equals(com.callalia.yuandiyoupin.core.oldbean.UserInfo.getInstance().getPhone()));
        return com.callalia.yuandiyoupin.core.oldbean.UserInfo.getInstance().getUserId();
    }

    /** Holds the stand-in's next reply on each route until the returned latch is counted down. */
    public static CountDownLatch hold(String... routes) {
        CountDownLatch latch = new CountDownLatch(1);
        for (String route : routes) server().hold.put(route, latch);
        return latch;
    }

    /** Runs the main looper for millis, so replies still on their way land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds: requests run on io threads and land there. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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

    /** Clicks the visible view below root whose text is text, e.g. a dialog's "确定". */
    public static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text + " in:\n" + texts(root));
        }
        v.performClick();
    }

    /** The latest dialog's content, for reading and clicking it. */
    public static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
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
