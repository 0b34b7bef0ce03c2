package com.callalia.yuandiyoupin.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Me tab tests. */
final class Me {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 10000) * 1000);

    private Me() {
    }

    static String phone() {
        return "136" + String.format("%08d", SEQ.incrementAndGet());
    }

    static JsonObject user(String phone) {
        return TestEnv.server().api().userByPhone(phone);
    }

    /** A fresh user, logged in, on the Me tab of the main screen with the user data loaded. */
    static MainActivity meTab(String phone) {
        TestEnv.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_me));
        TextView nick = view(main, R.id.tv_nickname);
        TestEnv.waitUntil(() -> nick.getText().toString().equals(user(phone).get("nickname").getAsString()));
        return main;
    }

    /** The view with this id on the Me tab (the shop tab has views with the same ids). */
    static <T extends View> T view(MainActivity m, int id) {
        return m.getSupportFragmentManager().getFragments().get(3).getView().findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks after the looper has run (ButterKnife drops a click that follows another in the same frame). */
    static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** Drops the activities started so far. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The next started activity, checked to be c. */
    static Intent started(Class<?> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i == null || i.getComponent() == null ? String.valueOf(i) : i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T next(Class<T> c) {
        return Robolectric.buildActivity(c, started(c)).setup().get();
    }

    static void toast(String text) {
        TestEnv.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Waits for a showing dialog with the text, and returns its content. */
    static View dialog(String text) {
        TestEnv.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && TestEnv.texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the entry in the sheet or picker that shows it. */
    static void choose(String text) {
        View d = dialog(text);
        View content = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof ListView) {
            ListView l = (ListView) content;
            for (int i = 0; i < l.getCount(); i++) {
                if (text.equals(String.valueOf(l.getItemAtPosition(i)))) l.performItemClick(null, i, i);
            }
        } else {
            TestEnv.clickText(d, text);
        }
        idle();
    }

    /** Waits until the list holds n rows and lays it out; returns the texts of its rows. */
    static String rows(RecyclerView list, int n) {
        TestEnv.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return TestEnv.texts(list);
    }

    static View row(RecyclerView list, int position) {
        rows(list, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the password on the pay keypad the activity shows; returns the keypad. */
    static View keypad(FragmentActivity a, String password) {
        TestEnv.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("PasswordKeypad") != null);
        View pad = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog().getWindow().getDecorView();
        for (char c : password.toCharArray()) {
            TestEnv.clickText(pad, String.valueOf(c));
        }
        return pad;
    }

    /** The text of the QR code the image view shows. */
    static String qr(ImageView iv) throws Exception {
        TestEnv.waitUntil(() -> iv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
