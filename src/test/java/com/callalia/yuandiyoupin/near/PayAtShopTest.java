/*
 * Drives the pay-at-shop flow end to end under Robolectric against the test server's state.
 * openPay prepares the user record on the server, opens shop 2's detail screen and follows its pay
 * entry into BaoDanActivity, storing that screen in pay and, for a shop owner, the added shop
 * record in shop. After that the steps must run in the screen's order: submit fills the amount and
 * picks a pay way, confirmAndType accepts the quote dialog and types on the password keypad, and
 * receipt takes the activity the payment starts. Each test then checks toasts, started screens and
 * the balances the server wrote back.
 */
package com.callalia.yuandiyoupin.near;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.near.BaoDanActivity;
import com.callalia.yuandiyoupin.core.ui.near.PaymentSuccessfulActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.callalia.yuandiyoupin.near.NearKit.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay at a shop (BaoDanActivity) with points, shop funds or Alipay, and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PayAtShopTest {

    /**
     * Set by openPay and read by every later helper, so openPay must run first in each test.
     */
    private BaoDanActivity pay;
    /**
     * Only set when openPay gets shop funds; holds the live server record whose shop_money the
     * payment lowers.
     */
    private JsonObject shop;

    /** A logged-in user with pay password 112233, from shop 2's detail to its pay screen. */
    private JsonObject openPay(String phone, String shopFunds) {
        NearKit.start(23.1325, 113.3300);
        TestEnv.login(phone);
        // u is the server's own record, not a copy: the later asserts on u's money read the
        // balance the payment changed.
        JsonObject u = TestEnv.server().api().userByPhone(phone);
        u.addProperty("pay_password", "112233");
        u.addProperty("money", "500.00");
        // A null shopFunds leaves the user without the shop and id_card fields, which the refusal
        // test relies on for the real-name check.
        if (shopFunds != null) {
            u.addProperty("is_shop", "1");
            u.addProperty("id_card", "440106199001011234");
            // deepCopy keeps the new shop's members apart from shop list entry 0; shop_id is made
            // unique per phone, and user_id ties the copy to this user.
            shop = TestEnv.server().api().state().getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
            shop.addProperty("shop_id", "own" + phone);
            shop.addProperty("user_id", u.get("id").getAsString());
            shop.addProperty("shop_money", shopFunds);
            TestEnv.server().api().state().getAsJsonArray("shops").add(shop);
            TestEnv.login(phone);
        }
        UserInfo.getInstance().setPayPwd(true); // as the Me tab records it from the user's info
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        i.putExtra("shopId", "2");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
        NearKit.click(detail.findViewById(R.id.ly_shop_md));
        // Building BaoDanActivity from the intent the detail screen started gives it the same
        // extras the app would pass.
        pay = Robolectric.buildActivity(BaoDanActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        return u;
    }

    private void submit(String amount, String way) {
        ((EditText) pay.findViewById(R.id.et_money)).setText(amount);
        NearKit.click(pay.findViewById(R.id.btn_sel_pay_way));
        NearKit.tapDialog(way);
        // Checks that the dialog tap took effect before submitting, so a missed tap fails here and
        // not at a later wait.
        assertEquals(way, ((TextView) pay.findViewById(R.id.btn_sel_pay_way)).getText().toString());
        NearKit.click(pay.findViewById(R.id.btn_submit));
    }

    /** Confirms the server's quote and types the password on the keypad; returns the keypad. */
    private View confirmAndType(String quote, String password) {
        // The quote dialog shows amount, fee and total only after the server replies, so the wait
        // matches its whole text.
        TestEnv.waitUntil(() -> TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(quote));
        NearKit.tapDialog("确定");
        // The keypad fragment is added only after the quote is confirmed, so it is looked up by
        // tag once it exists.
        TestEnv.waitUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad") != null);
        View keypad = ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog().getWindow().getDecorView();
        type(keypad, password);
        return keypad;
    }

    /**
     * Taps one key per character by its label; the same keypad view can be typed on again after a
     * wrong password.
     */
    private static void type(View keypad, String password) {
        for (char c : password.toCharArray()) {
            NearKit.tapText(keypad, String.valueOf(c));
        }
    }

    private Intent receipt() {
        // Peeking leaves the intent queued, so the following get still returns it and removes it.
        TestEnv.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return shadowOf(pay).getNextStartedActivity();
    }

    @Test
    public void payWithPointsRetriesWrongPasswordThenShowsReceipt() {
        JsonObject u = openPay("13914000011", null);
        submit("50", "幸福积分");
        // The quote for a 50 point payment: 50.00 plus a fee of 0.00 gives 50.00.
        View keypad = confirmAndType("买单50.00，手续费0.00，共计50.00", "000000");
        TestEnv.waitUntil(() -> TestEnv.texts(keypad).contains("支付密码错误"));
        // A wrong password must leave the balance untouched at 500.00.
        assertEquals("500.00", u.get("money").getAsString());
        type(keypad, "112233");
        Intent done = receipt();
        assertEquals(".core.ui.near.PaymentSuccessfulActivity", target(done));
        assertTrue(pay.isFinishing());
        // 500.00 minus the quoted total of 50.00 gives 450.00.
        assertEquals("450.00", u.get("money").getAsString());

        PaymentSuccessfulActivity paid = Robolectric.buildActivity(PaymentSuccessfulActivity.class, done).setup().get();
        String shown = TestEnv.texts(paid.getWindow().getDecorView());
        // The receipt lists the shop name, the amount and the pay way, one per line.
        assertTrue(shown, shown.contains("鲜果铺\n50.00\n幸福积分"));
        NearKit.click(paid.findViewById(R.id.tv_ok));
        assertTrue(paid.isFinishing());
    }

    @Test
    public void shopOwnerPaysWithShopFundsIncludingTheFee() {
        openPay("13914000012", "300.00");
        submit("100", "商家货款");
        // Shop funds carry a fee: 100.00 plus 2.00 gives 102.00.
        confirmAndType("买单100.00，手续费2.00，共计102.00", "112233");
        assertEquals(".core.ui.near.PaymentSuccessfulActivity", target(receipt()));
        // The whole 102.00 comes out of shop_money: 300.00 minus 102.00 gives 198.00.
        assertEquals("198.00", shop.get("shop_money").getAsString());
    }

    @Test
    public void amountRealNameAndUnpaidAlipayAreRefused() {
        openPay("13914000013", null);
        // Submitting with an empty amount field is refused with a toast before any pay way is
        // needed.
        NearKit.click(pay.findViewById(R.id.btn_submit));
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        submit("100", "幸福积分");
        assertEquals("请先实名认证！", ShadowToast.getTextOfLatestToast());
        // This get also removes the real-name intent, so the null check after the Alipay attempt
        // sees only what that attempt started.
        assertEquals(".core.ui.me.RealNameAuthActivity", target(shadowOf(pay).getNextStartedActivity()));

        submit("30", "支付宝");
        // The Alipay path is not stopped by the real-name check here; the cancelled payment ends
        // in a toast and no receipt.
        TestEnv.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
