/*
 * Helpers shared by the Nearby tests. start() prepares the app with no logged-in user, granted
 * location permission and a simulated GPS fix. It then calls seed(), which adds shops, goods and
 * reviews to the test server's JSON state once per server. The other methods drive the UI under
 * Robolectric. settle() runs the main looper and lays the window out, and click() and the tap
 * helpers act on views, dialog texts or list rows and then run the looper. target() reduces a
 * started intent to a string a test can compare.
 */
package com.callalia.yuandiyoupin.near;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.app.MyApp;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Api;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup for the Nearby tests: a location fix, extra shops on the stand-in, and taps. */
final class NearKit {
    /** Shops of 宁波市 (city 330200), two pages of them. */
    static final int NINGBO = 20;

    /** Starts the stand-in and the app's services; Android's location gives a fix at (lat, lng). */
    static MyApp start(double lat, double lng) {
        TestEnv.server();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.sdk();
        // Logged out, so screens that need a login send the user to log in until a test logs in.
        UserInfo.getInstance().logout();
        // Permissions are granted and GPS enabled before the fix is simulated. Tests that need
        // location off disable the providers again after start() returns.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        seed();
        return app;
    }

    /** Once per stand-in: NINGBO shops in 宁波市 and shop "pg" with 12 goods and 12 reviews. */
    private static void seed() {
        Api api = TestEnv.server().api();
        // Locks the api object while checking and writing. It returns early once shop "pg" exists,
        // so repeated starts on one server add nothing twice.
        synchronized (api) {
            JsonObject db = api.state();
            JsonArray shops = db.getAsJsonArray("shops");
            for (int i = 0; i < shops.size(); i++) {
                if ("pg".equals(shops.get(i).getAsJsonObject().get("shop_id").getAsString())) {
                    return;
                }
            }
            // Ids run nb1 to nb20, all in city 330200 with industry 5. Each latitude is built by
            // string concatenation, e.g. i = 7 gives "29.87".
            for (int i = 1; i <= NINGBO; i++) {
                shops.add(shop("nb" + i, "宁波店" + i, "330200", "29.8" + i, "5"));
            }
            // The extra shop lies in city 440100, which shop() names 广州市.
            shops.add(shop("pg", "百货铺", "440100", "23.2", "5"));
            for (int i = 1; i <= 12; i++) {
                // Each good is a deep copy of the first good in the state, given ids pg1 to pg12,
                // so every field not set here comes from that template.
                JsonObject g = db.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
                g.addProperty("id", "pg" + i);
                g.addProperty("shop_id", "pg");
                g.addProperty("name", "百货" + i);
                g.add("hot", new JsonArray()); // in none of the home page's lists
                db.getAsJsonArray("goods").add(g);
                // Twelve reviews by user 2, each with service_attitude 4, tied to shop pg by
                // shop_id.
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", "");
                c.addProperty("shop_id", "pg");
                c.addProperty("user_id", "2");
                c.addProperty("content", "评价" + i);
                c.addProperty("service_attitude", "4");
                c.addProperty("time", "2024-06-01 10:00");
                c.add("images", new JsonArray());
                db.getAsJsonArray("comments").add(c);
            }
        }
    }

    /**
     * Copies the first shop in the state and overwrites its identity, place and industry. The city
     * name follows the code: 330200 gives 宁波市, and any other code gives 广州市.
     */
    private static JsonObject shop(String id, String name, String city, String lat, String industry) {
        JsonObject s = TestEnv.server().api().state().getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
        s.addProperty("shop_id", id);
        s.addProperty("user_id", "");
        s.addProperty("shop_name", name);
        s.addProperty("city_id", city);
        s.addProperty("city", "330200".equals(city) ? "宁波市" : "广州市");
        s.addProperty("district", "");
        s.addProperty("latitude", lat);
        s.addProperty("industry", industry);
        return s;
    }

    /** Lets replies land, then lays the screen out so list rows exist. */
    static void settle(Activity a) {
        // Idles once so pending replies reach the adapters. It then lays the decor view out at
        // exactly 1080 by 1920 and idles again for work posted during layout.
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds n rows (counting a header). */
    static void waitRows(RecyclerView list, int n) {
        // The null check lets this be called before the screen has set an adapter.
        TestEnv.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Clicks and lets the click's work run (ButterKnife takes clicks again on the next loop). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the screen out first because a row that was never laid out has no view holder. A
     * missing holder fails with the row's position.
     */
    static void tapRow(Activity a, RecyclerView list, int position) {
        settle(a);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        click(h.itemView);
    }

    /** Taps the visible TextView with this text below root. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        click(v);
    }

    static void tapDialog(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given one. Visibility is not checked, and null means no match anywhere below v.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * A null intent gives null and an explicit one its component's short class name, such as
     * ".core.ui.WebToolsActivity". An implicit one gives its action, such as the location settings
     * action.
     */
    static String target(Intent i) {
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
    }
}
