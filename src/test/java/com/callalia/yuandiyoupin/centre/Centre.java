/*
 * Helpers shared by the agent and shop centre tests: seeding users, shops and agents on the stub
 * server, opening started screens, tapping views and text, answering dialogs and pickers, reading
 * laid-out screen text, and running the gallery-and-crop upload. State lives in two places: the
 * server reached through TestEnv.server().api(), and the UserInfo singleton, which shopOwner and
 * agent set directly as the app's own user load would. Waits go through TestEnv.waitUntil.
 */
package com.callalia.yuandiyoupin.centre;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the agent and shop centre tests. */
final class Centre {
    /**
     * Seeded from the clock so separate runs start apart: millis ending 4321 gives 4321000, and
     * the first phone becomes 13704321001. It is atomic, so concurrent callers get distinct
     * numbers.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 10000) * 1000);

    private Centre() {
    }

    static Api api() {
        return TestEnv.server().api();
    }

    /**
     * Zero-padded to eight digits after 137, giving an eleven-digit number.
     */
    static String phone() {
        return "137" + String.format("%08d", SEQ.incrementAndGet());
    }

    static JsonObject user(String phone) {
        return api().userByPhone(phone);
    }

    /**
     * Linear scan over the server's shops; returns the first whose field equals the value, or null
     * when none does.
     */
    static JsonObject shop(String key, String value) {
        for (com.google.gson.JsonElement e : api().state().getAsJsonArray("shops")) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** A fresh user, logged in, with an approved shop (applied to the stand-in; the back office approves it). */
    static String shopOwner(String phone, String district) {
        // TestEnv.login returns the user id that the application is filed under.
        applyShop(TestEnv.login(phone), phone, district);
        api().review(phone, "shops", "1");
        // Takes the last shop in the list, the one applyShop just appended.
        String sid = api().state().getAsJsonArray("shops").get(api().state().getAsJsonArray("shops").size() - 1)
                .getAsJsonObject().get("shop_id").getAsString();
        // as the Me tab's user-info load keeps them
        UserInfo.getInstance().setShopStatus("1");
        UserInfo.getInstance().setShop_id(sid);
        return sid;
    }

    static void applyShop(String uid, String phone, String district) {
        // District codes give the other levels: "110105" makes province 110000 and city 110100.
        // The code needs at least four characters.
        TestEnv.call("Shopin/applyShop", "user_id=" + uid + "&shop_name=店" + phone + "&thumb=t.jpg&contact_person=店主&tel=" + phone
                + "&address=路1号&latitude=39.9&longitude=116.4&industry=1&description=简介&province_id=" + district.substring(0, 2)
                + "0000&city_id=" + district.substring(0, 4) + "00&district_id=" + district + "&shop_fee_id=1&images=a.jpg|b.jpg");
    }

    /** A fresh user, logged in, with an approved agent area. */
    static void agent(String phone, String district) {
        String uid = TestEnv.login(phone);
        // The province and city are derived the same way as in applyShop, and the realname is "代理"
        // plus the phone.
        TestEnv.call("Agentin/addAgent", "user_id=" + uid + "&realname=代理" + phone + "&phone=" + phone + "&shop_fee_id=1&province_id="
                + district.substring(0, 2) + "0000&city_id=" + district.substring(0, 4) + "00&district_id=" + district);
        api().review(phone, "agents", "1");
        // Marks the local user as an approved agent without waiting for a profile reload.
        UserInfo.getInstance().setAgentStatus("1");
    }

    /** The activity `from` started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        // Uses the intent as started, so extras reach the screen, and runs it through resume.
        return nextCtl(from, c).get();
    }

    static <T extends Activity> ActivityController<T> nextCtl(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup();
    }

    /** Taps a view of the screen once the main looper has run what is due (ButterKnife re-arms its clicks there). */
    static void tap(Activity a, int id) {
        // Idles before the click rather than after, so a click the previous tap disarmed is
        // re-armed first.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static void toast(String text) {
        TestEnv.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting keeps a later wait for the same text from matching this old toast.
        ShadowToast.reset();
    }

    /** Waits for a dialog showing the text, and returns it. */
    static Dialog dialog(String text) {
        // Matches only a showing dialog, laid out first so its list rows exist and their texts
        // count.
        TestEnv.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && lay(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the dialog that shows the text. */
    static void ok(String text) {
        click(dialog(text).getWindow().getDecorView(), "确定");
    }

    /** Picks the row with this text in the picker that shows it. */
    static void pick(String text) {
        // Finds the first ListView in the dialog and clicks the row whose item's string equals the
        // text, using the position as id. It fails with an AssertionError if no row matches.
        Dialog d = dialog(text);
        ListView list = list(d.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static void click(View root, String text) {
        if (!tap(root, text)) throw new AssertionError("no " + text);
    }

    private static boolean tap(View root, String text) {
        // Returns true once a matching TextView is found, whether or not the click was handled, so
        // the depth-first search stops at the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick() || true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        // The instanceof test in the condition makes a leaf that is not a ListView return null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView l = list(((ViewGroup) root).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The texts of the activity's screen, laid out at phone size. */
    static String shown(Activity a) {
        return lay(a.getWindow().getDecorView());
    }

    private static String lay(View d) {
        // An exact 1080×1920 measure and layout makes lists create their child views, so their
        // texts are included.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return TestEnv.texts(d);
    }

    /** The laid-out row view at this adapter position. */
    static View row(RecyclerView list, int position) {
        lay(list);
        // Lays the list out first so holders exist; a position outside the laid-out area has no
        // holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view, chooses the gallery, picks a picture and lets the crop screen answer. */
    static void upload(Activity a, View v) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        v.performClick();
        click(dialog("从相册选择").getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A real 40×20 PNG in a temp file gives the cropper an image it can decode.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        UCropActivity c = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        // The cropper is expected to have finished with RESULT_OK during create alone; its result
        // intent is then passed back as the crop result.
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(c).getResultIntent());
    }
}
