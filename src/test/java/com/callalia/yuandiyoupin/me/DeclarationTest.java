/*
 * Robolectric test of a merchant declaring a customer's purchase and paying it from the shop's
 * takings. The shop is created and approved through the API, its id and status are copied into
 * UserInfo, and then the shop centre opens the declaration screen with that id. The test first
 * fails on real-name auth at 120 and on short takings at 50, then tops up the shop's takings in
 * server state and checks how the payment split between the shop and the customer.
 */
package com.callalia.yuandiyoupin.me;

import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.me.DeclarationActivity;
import com.callalia.yuandiyoupin.core.ui.me.RealNameAuthActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ShopCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A merchant declares a customer's purchase and pays it from the shop's takings. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationTest {

    private static void set(DeclarationActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void declarationIsPaidWithTheShopTakings() {
        // The customer's real name is set so the declaration screen can show it once the phone
        // number is typed.
        String customer = Me.phone();
        TestEnv.login(customer);
        Me.user(customer).addProperty("realname", "孙八");
        String owner = Me.phone();
        String uid = TestEnv.login(owner);
        // The shop is applied for through the API and then approved with review status "1".
        TestEnv.call("Shopin/applyShop", "user_id=" + uid + "&shop_name=店" + owner + "&thumb=t.jpg&contact_person=店主&tel=" + owner
                + "&address=路1号&latitude=39.9&longitude=116.4&industry=1&description=简介");
        TestEnv.server().api().review(owner, "shops", "1");
        JsonObject shop = null;
        // Finds the owner's shop by user_id. The later getAsString calls rely on the apply call
        // above having created it.
        for (JsonElement e : TestEnv.server().api().state().getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(uid)) shop = e.getAsJsonObject();
        }
        Me.user(owner).addProperty("pay_password", "123456");
        // as the Me tab's user-info load keeps them
        UserInfo.getInstance().setShopStatus("1");
        UserInfo.getInstance().setShop_id(shop.get("shop_id").getAsString());
        UserInfo.getInstance().setPayPwd(true);

        ShopCenterActivity centre = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        Me.drain();
        assertEquals("商家报单", ((TextView) centre.findViewById(R.id.tv_goods_manager)).getText().toString());
        Me.click(centre.findViewById(R.id.tv_goods_manager));
        DeclarationActivity a = Me.next(DeclarationActivity.class);
        // The shop centre passes the shop id on to the declaration screen as an extra.
        assertEquals(shop.get("shop_id").getAsString(), a.getIntent().getStringExtra("shop_id"));
        set(a, R.id.et_phone, customer);
        TestEnv.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().toString().equals("孙八"));
        Me.click(a.findViewById(R.id.btn_sel_pay_way));
        Me.choose("商家货款");
        assertEquals("商家货款", ((TextView) a.findViewById(R.id.btn_sel_pay_way)).getText().toString());

        set(a, R.id.et_money, "120");
        Me.click(a.findViewById(R.id.btn_submit));
        // Declaring 120.00 adds a 2.40 fee, 122.40 in all. This attempt ends in the real-name
        // prompt and opens RealNameAuthActivity.
        TestEnv.clickText(Me.dialog("报单120.00，手续费2.40，共计122.40"), "确定");
        Me.toast("请先实名认证！");
        Me.started(RealNameAuthActivity.class);

        set(a, R.id.et_money, "50");
        set(a, R.id.et_content, "两箱苹果");
        Me.click(a.findViewById(R.id.btn_submit));
        // Declaring 50.00 adds a 1.00 fee, 51.00 in all.
        TestEnv.clickText(Me.dialog("报单50.00，手续费1.00，共计51.00"), "确定");
        View pad = Me.keypad(a, "123456");
        // No shop_money has been set yet, so payment fails with insufficient takings.
        TestEnv.waitUntil(() -> TestEnv.texts(pad).contains("商家货款不足"));

        // The takings are written straight into server state, and the same pay password is entered
        // again.
        shop.addProperty("shop_money", "100.00");
        Me.keypad(a, "123456");
        Me.toast("支付完成");
        assertTrue(a.isFinishing());
        // 100.00 − 51.00 = 49.00 is left in the shop.
        assertEquals("49.00", shop.get("shop_money").getAsString());
        // The 50.00 declaration credits the customer 5.00 in money_wait.
        assertEquals("5.00", Me.user(customer).get("money_wait").getAsString());
    }
}
