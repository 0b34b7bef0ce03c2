package com.callalia.yuandiyoupin.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.app.MyApp;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the shop tests: the app joined to the stand-in (logged out), taps, and test data in the stand-in's state. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopBase {
    private static final AtomicInteger SEQ = new AtomicInteger(7000 + (int) (System.nanoTime() % 1000));

    @Before
    public void sdk() {
        TestEnv.server();
        ((MyApp) RuntimeEnvironment.getApplication()).sdk();
        UserInfo.getInstance().logout(); // the preference store outlives each test's application
    }

    static String login() {
        return TestEnv.login("139" + fresh() + "0000");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the activity starts (waiting for a reply first), checked by its class's simple name. */
    static Intent next(Activity a, String screen) {
        TestEnv.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().endsWith("." + screen));
        return i;
    }

    /** The row at an adapter position, laying the list out around it first. */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        lay(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    /** The rows the list shows, laid out at the size row() uses (replies that arrived land first). */
    static int shown(RecyclerView list) {
        idle();
        lay(list);
        return list.getChildCount();
    }

    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static void tap(RecyclerView list, int pos) {
        row(list, pos).performClick();
        idle();
    }

    static View tab(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps option i of spec group g in an open spec dialog. */
    static void pick(Dialog d, int g, int i) {
        ((ViewGroup) row(d.findViewById(R.id.list_content), g).findViewById(R.id.id_flowlayout)).getChildAt(i).performClick();
    }

    static int fresh() {
        return SEQ.incrementAndGet();
    }

    static JsonObject db() {
        return TestEnv.server().api().state();
    }

    static JsonObject row(String table, String id) {
        for (JsonElement e : db().getAsJsonArray(table)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds n copies of a seeded goods (prices 1.00..n.00, fewer sales each) under a fresh category id; returns it. */
    static String category(String copyOf, int n, String kind) {
        String cat = String.valueOf(fresh());
        synchronized (TestEnv.server().api()) {
            for (int i = 1; i <= n; i++) {
                JsonObject g = row("goods", copyOf).deepCopy();
                g.addProperty("id", String.valueOf(fresh()));
                g.addProperty("cat_id", cat);
                g.addProperty("kind", kind);
                g.addProperty("name", "测试商品" + cat + "-" + i);
                g.addProperty("price", i + ".00");
                g.addProperty("sell_count", 100 - i);
                g.add("hot", new JsonArray());
                db().getAsJsonArray("goods").add(g);
            }
        }
        return cat;
    }

    /** The i-th goods (from 1) added by category(). */
    static String goodsOf(String cat, int i) {
        for (JsonElement e : db().getAsJsonArray("goods")) {
            if (cat.equals(e.getAsJsonObject().get("cat_id").getAsString()) && --i == 0) return e.getAsJsonObject().get("id").getAsString();
        }
        return null;
    }
}
