/*
 * Static test helpers shared by the order tests: they log a buyer in, call server routes as that
 * buyer, read rows from the server's state, and drive Robolectric screens and dialogs. buyer has
 * to run first, because it sets uid and phone, and call, user, order and pay all read them. The
 * two fields are static, so every later buyer call, or a direct assignment, replaces the buyer for
 * all helpers. The route helpers throw AssertionError on a non-zero status, which stops a test at
 * the setup step that failed. The view helpers wait through TestEnv.waitUntil for a view to exist,
 * then look it up again and act on it.
 */
package com.callalia.yuandiyoupin.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

/** A buyer set up on the stand-in through its routes, and finding views on screens and dialogs. */
final class Fx {
    /**
     * The current user for every helper, written by buyer or assigned directly by a test that
     * switches user.
     */
    static String uid, phone;

    /** Logs a fresh buyer in through the app with one address; the stand-in's user gets pay password 654321 and points. */
    static void buyer(String phone) {
        // phone has to be set before user() is called below, because user looks the account up by
        // it.
        Fx.phone = phone;
        // login returns the user id, and call puts that id in front of every form.
        uid = TestEnv.login(phone);
        // Adds the buyer's one delivery address through the app's route; a non-zero status throws
        // here.
        call("Addressin/addAddress", "consignee=" + enc("李四") + "&phone=" + phone + "&address=" + enc("体育西路9号")
                + "&province=440000&city=440100&district=440106");
        // pay and the pay-screen tests type 654321, and the balance tests subtract from 1000.00.
        user().addProperty("pay_password", "654321");
        user().addProperty("money", "1000.00");
        // The app-side flag is set separately; PayTest clears it to reach the set-pay-password
        // prompt.
        UserInfo.getInstance().setPayPwd(true);
    }

    static JsonObject user() {
        return TestEnv.server().api().userByPhone(phone);
    }

    static JsonObject call(String route, String form) {
        // user_id is put first, then the caller's form, and the reply is parsed as a JSON object.
        JsonObject r = new JsonParser().parse(TestEnv.call(route, "user_id=" + uid + "&" + form)).getAsJsonObject();
        // Any status other than 0 fails: a reply like {"status":1,...} raises an AssertionError
        // that names the route and the whole reply.
        if (r.get("status").getAsInt() != 0) throw new AssertionError(route + ": " + r);
        return r;
    }

    static String enc(String s) {
        try {
            // The checked exception for an unknown charset becomes an AssertionError, so callers
            // need no throws clause.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String order(String... goods) {
        StringBuilder b = new StringBuilder();
        // Only entries after the first get a leading comma; order("6","8") builds
        // {"goods_id":"6","goods_num":"1"},{"goods_id":"8","goods_num":"1"}, one entry per
        // argument, and a repeated id gives a second entry.
        for (String g : goods) b.append(b.length() > 0 ? "," : "").append("{\"goods_id\":\"").append(g).append("\",\"goods_num\":\"1\"}");
        // The array is sent URL-encoded with buy_type 0, and the new id is read from
        // result.order_id.
        return call("Orderin/makeOrder", "buy_type=0&goods=" + enc("[" + b + "]")).getAsJsonObject("result").get("order_id").getAsString();
    }

    static void pay(String oid) {
        // Pays from the balance with the password that buyer set.
        call("Orderin/payOrder", "order_id=" + oid + "&pay_type=yepay&pay_password=654321");
    }

    /** The merchant of shop 1 (seed user 1) ships its goods of the order. */
    static void ship(String oid) {
        // Sent as user 1 whoever the buyer is; the tracking number "SF" plus the order id is what
        // the detail test later finds on the clipboard.
        String r = TestEnv.call("Orderin/getDelivery", "user_id=1&order_id=" + oid + "&express_id=1&tracking_number=SF" + oid);
        // A substring check, so any reply containing "status":0 passes.
        if (!r.contains("\"status\":0")) throw new AssertionError(r);
    }

    static JsonObject row(String table, String id) {
        // Linear scan of the named table; the id field is compared as a string.
        for (JsonElement e : TestEnv.server().api().state().getAsJsonArray(table)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        // A missing row fails at once instead of returning null.
        throw new AssertionError(table + " " + id);
    }

    static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup runs the activity through create, start and resume and makes it visible before it
        // is returned.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The next screen a started, which must be of class c. */
    static Intent next(Activity a, Class<?> c) {
        try {
            // A timeout is swallowed so that the check below reports what was actually started, or
            // null, rather than a bare timeout.
            TestEnv.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        } catch (AssertionError ignored) {
            // reported below
        }
        // getNextStartedActivity consumes the intent, so each start can be checked once only.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !c.getName().equals(i.getComponent().getClassName())) throw new AssertionError("expected " + c + " got " + i);
        return i;
    }

    static View find(View v, String text) {
        // Depth-first; it returns the first TextView, which covers buttons, whose whole text
        // equals text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows; a dismissed latest dialog gives
        // null even if an earlier one is still open.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static void tapDialog(String text) {
        // Waits for the text inside the dialog as well, then looks both up again to click.
        TestEnv.waitUntil(() -> dialog() != null && find(dialog(), text) != null);
        find(dialog(), text).performClick();
    }

    static View item(RecyclerView list, int position) {
        // Scrolling first lets a position past the laid-out rows get a view holder; the wait
        // covers the layout pass.
        list.scrollToPosition(position);
        TestEnv.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks v and runs the main looper, where ButterKnife re-enables clicks after each one. */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int... ids) {
        for (int id : ids) tap(a.findViewById(id));
    }

    static void settle() {
        // Used where a test asserts that something did not happen, so late work gets a fixed
        // window to show up.
        TestEnv.settle(600);
    }

    static String text(View v) {
        // Throws ClassCastException if v is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
