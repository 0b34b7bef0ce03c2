package com.callalia.yuandiyoupin.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.app.MyApp;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** Small steps shared by the account tests. */
public final class Ui {
    private static int seq;

    private Ui() {
    }

    /** The app as SplashActivity leaves it after consent, with the stand-in up. */
    public static void start() {
        TestEnv.server();
        ((MyApp) RuntimeEnvironment.getApplication()).sdk();
    }

    /** A phone number no test has used yet in this JVM. */
    public static String phone() {
        return "137" + String.format("%04d%04d", System.currentTimeMillis() / 1000 % 10000, ++seq % 10000);
    }

    /** A code that is not the one last sent to the phone. */
    public static String wrongCode(String phone) {
        return "000000".equals(Server.lastCode(phone)) ? "111111" : "000000";
    }

    public static JsonObject user(String phone) {
        return TestEnv.server().api().userByPhone(phone);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the click's own work run (ButterKnife re-enables clicks on the next loop). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view that drops a second click within a second (PerfectClickListener). */
    public static void clickLater(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(a, id);
    }

    /** Waits for a toast with this text (a check's or the stand-in's answer). */
    public static void toast(String text) {
        TestEnv.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Waits for a showing dialog holding this text and presses its 确定. */
    public static void confirm(String text) {
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestEnv.texts(TestEnv.dialog()).contains(text));
        TestEnv.clickText(TestEnv.dialog(), "确定");
    }

    public static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }
}
