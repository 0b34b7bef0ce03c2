/*
 * Robolectric tests of checkout, from the cart through PlaceOrderActivity to PlacePayActivity, and
 * of the pay screen's checks. These cover balance payment on the password keypad, the real-name
 * and pay-password gates, Alipay and WeChat leaving the order unpaid, paying from shop funds, and
 * payment buttons that wait for the prices. Orders are made through the cart or Fx's routes. The
 * pay screen is reached through the app's own navigation, or opened by payScreen with the extras
 * the order list passes. The keypad is a DialogFragment found by its tag, and type presses one
 * digit button per character.
 */
package com.callalia.yuandiyoupin.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.buy.PlaceOrderActivity;
import com.callalia.yuandiyoupin.core.ui.buy.PlacePayActivity;
import com.callalia.yuandiyoupin.core.ui.me.RealNameAuthActivity;
import com.callalia.yuandiyoupin.core.ui.me.SetPayPwdActivity;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.core.ui.me.order.OrderActivity;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.callalia.yuandiyoupin.order.Fx.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Checkout from the cart, the order confirmation and paying it (PlaceOrderActivity, PlacePayActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private static View keypad(FragmentActivity a) {
        // The keypad is the dialog of the fragment tagged PasswordKeypad; its root view is
        // returned so that find can reach the digits and the error text.
        TestEnv.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("PasswordKeypad") != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog().getWindow().getDecorView();
    }

    private static void type(FragmentActivity a, String pwd) {
        // A digit that is not found gives null, and the click then throws NullPointerException.
        for (char c : pwd.toCharArray()) find(keypad(a), String.valueOf(c)).performClick();
    }

    /** The pay screen as the order list opens it for an unpaid order. */
    private static PlacePayActivity payScreen(String oid) {
        MakeOrderBean bean = new MakeOrderBean();
        bean.setOrder_id(oid);
        // Only the id and the price from the server row; the other bean fields are left unset.
        bean.setTotal_commodity_price(str(row("orders", oid), "total_commodity_price"));
        PlacePayActivity pay = open(PlacePayActivity.class, new Intent().putExtra("makeOrderBean", bean).putExtra("goods_kind", "0").putExtra("type", "0"));
        // Lets the screen's own loads finish before the test taps anything.
        settle();
        return pay;
    }

    @Test
    public void checkoutPlaceOrderAndPayWithPoints() {
        buyer("13900001301");
        // Two of goods 12 and one of goods 1 go into the cart.
        call("Orderin/makeCart", "type=add&goods=" + enc("[{\"goods_id\":\"12\",\"goods_num\":\"2\"},{\"goods_id\":\"1\",\"goods_num\":\"1\"}]"));
        ShopCarActivity car = open(ShopCarActivity.class, new Intent());
        // Waits for a cart row before select-all, so there is something to check.
        item((RecyclerView) car.findViewById(R.id.list_content), 0);
        tap(car, R.id.cb_check_all, R.id.tv_submit);
        PlaceOrderActivity place = open(PlaceOrderActivity.class, next(car, PlaceOrderActivity.class));
        assertEquals("￥5.00", text(place.findViewById(R.id.tv_yunfei)));
        assertEquals("84.70", text(place.findViewById(R.id.tv_money)));
        TestEnv.waitUntil(() -> text(place.findViewById(R.id.tv_address)).contains("体育西路9号"));
        // A second address is added after the screen loaded, so it is at position 1 in the
        // chooser, and picking it must change the order's consignee.
        call("Addressin/addAddress", "consignee=" + enc("王五") + "&phone=13900001399&address=" + enc("中山路2号") + "&province=440000&city=440100&district=440106");
        place.findViewById(R.id.tv_address).performClick();
        Intent pick = next(place, AddressActivity.class);
        AddressActivity chooser = open(AddressActivity.class, pick);
        item((RecyclerView) chooser.findViewById(R.id.list_content), 1).performClick();
        // The chooser was built separately, so its result is handed to the order screen by hand.
        shadowOf(place).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        tap(place, R.id.tv_submit);
        PlacePayActivity pay = open(PlacePayActivity.class, next(place, PlacePayActivity.class));
        String oid = ((MakeOrderBean) pay.getIntent().getSerializableExtra("makeOrderBean")).getOrder_id();
        assertEquals("王五", str(row("orders", oid), "consignee"));
        // A cart count of 0 shows that checkout emptied the cart.
        assertTrue(TestEnv.call("Orderout/cartNum", "user_id=" + uid).contains("\"result\":\"0\""));
        settle();
        tap(pay, R.id.btn_pt_pay);
        assertTrue(text(pay.findViewById(R.id.yue_pay_describe)).contains("1000.00"));
        tap(pay, R.id.tv_submit);
        type(pay, "111111");
        // A wrong password shows its error inside the keypad and leaves it open, so the right one
        // is typed into the same keypad.
        TestEnv.waitUntil(() -> find(keypad(pay), "支付密码错误") != null);
        type(pay, "654321");
        TestEnv.waitUntil(pay::isFinishing);
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        next(pay, OrderActivity.class);
        assertEquals("1", str(row("orders", oid), "order_status"));
        // 1000.00 − 84.70 = 915.30: the balance paid exactly the total shown on the order screen.
        assertEquals("915.30", str(user(), "money"));
    }

    @Test
    public void realNamePayPasswordAndBalanceChecks() {
        buyer("13900001302");
        // The small order stays below the 100 threshold that the next order passes.
        String small = order("1");
        // 100 or more asks for the real name first
        PlacePayActivity pay = payScreen(order("6"));
        tap(pay, R.id.btn_pt_pay, R.id.tv_submit);
        assertEquals("请先实名认证！", ShadowToast.getTextOfLatestToast());
        next(pay, RealNameAuthActivity.class);
        // below 100 only the pay password, also after looking at WeChat first
        UserInfo.getInstance().setPayPwd(false);
        pay = payScreen(small);
        // WeChat is selected before the balance, so switching the method must not skip the check.
        tap(pay, R.id.btn_we_chat_pay, R.id.btn_pt_pay, R.id.tv_submit);
        assertEquals("请设置支付密码！", ShadowToast.getTextOfLatestToast());
        next(pay, SetPayPwdActivity.class);
        UserInfo.getInstance().setPayPwd(true);
        // A 10.00 balance fails the balance check after the right password; the order stays at
        // status 0.
        user().addProperty("money", "10.00");
        PlacePayActivity low = payScreen(small);
        tap(low, R.id.btn_pt_pay, R.id.tv_submit);
        type(low, "654321");
        TestEnv.waitUntil(() -> find(keypad(low), "幸福积分不足") != null);
        assertEquals("0", str(row("orders", small), "order_status"));
    }

    @Test
    public void alipayAndWechatStayUnpaidAndShopFundsPay() {
        buyer("13900001303");
        String oid = order("1");
        PlacePayActivity ali = payScreen(oid);
        // A plain buyer's screen hides the shop-funds button.
        assertEquals(View.GONE, ali.findViewById(R.id.btn_shop_pay).getVisibility());
        tap(ali, R.id.btn_alipay, R.id.tv_submit);
        tapDialog("确定");
        // In the test environment, Alipay ends as a cancelled payment.
        TestEnv.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        PlacePayActivity wx = payScreen(oid);
        tap(wx, R.id.btn_we_chat_pay, R.id.tv_submit);
        tapDialog("确定");
        settle();
        assertEquals("0", str(row("orders", oid), "order_status"));
        assertFalse(ali.isFinishing() || wx.isFinishing());
        // WeChat reports success: the screen that started WeChat pay answers, the other one is left alone
        RxBus.getDefault().post(4, 0);
        TestEnv.waitUntil(() -> dialog() != null && find(dialog(), "支付成功！") != null);
        assertFalse(ali.isFinishing());
        // a merchant (seed user 1) pays with the shop's funds
        phone = "13800000001";
        uid = TestEnv.login(phone);
        user().addProperty("pay_password", "123456");
        UserInfo.getInstance().setPayPwd(true);
        String mine = order("5");
        // The first shop in the state, whose shop_money is checked before and after.
        JsonObject shop = TestEnv.server().api().state().getAsJsonArray("shops").get(0).getAsJsonObject();
        BigDecimal before = new BigDecimal(str(shop, "shop_money"));
        PlacePayActivity shopPay = payScreen(mine);
        tap(shopPay, R.id.btn_shop_pay, R.id.tv_submit);
        type(shopPay, "123456");
        TestEnv.waitUntil(shopPay::isFinishing);
        assertEquals("shoppay", str(row("orders", mine), "payment_type"));
        // BigDecimal.equals compares scale as well, so the stored value must keep two decimals, as
        // in 31.00 rather than 31.0.
        assertEquals(before.subtract(new BigDecimal("69.00")), new BigDecimal(str(shop, "shop_money")));
    }

    @Test
    public void paymentsWithTheirOwnPriceWaitForThePrices() {
        buyer("13900001311");
        MakeOrderBean bean = new MakeOrderBean();
        bean.setOrder_id("0");                                        // no such order: the prices do not load
        bean.setTotal_commodity_price("10.00");
        PlacePayActivity pay = open(PlacePayActivity.class, new Intent().putExtra("makeOrderBean", bean).putExtra("goods_kind", "0").putExtra("type", "0"));
        settle();
        // With no prices loaded, none of the three buttons takes effect: nothing is selected and
        // the screen stays open.
        tap(pay, R.id.btn_we_chat_pay, R.id.btn_alipay, R.id.btn_shop_pay);
        assertFalse(pay.findViewById(R.id.btn_we_chat_pay).isSelected() || pay.isFinishing());
    }
}
