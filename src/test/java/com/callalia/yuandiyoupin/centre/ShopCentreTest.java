/*
 * Robolectric tests that drive the shop-centre screens end to end against the stub server. Each
 * test sets up a user and shop through the Centre helpers, taps through an activity, and then
 * reads the server's JSON state through shop() and user() to check what was stored. Balances, pay
 * passwords and orders are seeded by editing that JSON or by calling the API directly, not through
 * the UI. Server state and the UserInfo singleton are shared between the screens in a test, so a
 * screen that has already loaded sees later changes only after it reloads, for example after a
 * pause and resume.
 */
package com.callalia.yuandiyoupin.centre;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentConversionActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.AddYuanGongActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyShopActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.MoneyDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ShopCenterActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ShopCenterInfoActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.YuanGongActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.order.DeliveryActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.order.OrderShopActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Server;

import static com.callalia.yuandiyoupin.centre.Centre.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop jobs: apply, dashboard, shop info, withdrawal and its tabs, staff, orders and shipping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCentreTest {

    /**
     * Walks the apply form's checks in the order the activity reports them: pictures, shop name,
     * detailed address, documents, then the agreement. Each step fills only what the previous
     * toast asked for, so filling things in a different order changes which toast comes next.
     */
    @Test
    public void applyToOpenShopWithUploadsPickersAndChecks() throws Exception {
        String phone = phone();
        TestEnv.login(phone);
        ApplyShopActivity a = Robolectric.buildActivity(ApplyShopActivity.class).setup().get();
        TextView fee = a.findViewById(R.id.tv_sel_fu_bl);
        // Waiting for the fee label means the form has finished loading before the first submit,
        // so that submit is judged on a loaded form.
        TestEnv.waitUntil(() -> "服务费5%".equals(fee.getText().toString()));
        tap(a, R.id.tv_submit);
        toast("请按要求上传图片");
        RecyclerView photos = a.findViewById(R.id.list_upload);
        // Row 0 is the footer's upload slot. A successful upload leaves one photo plus the footer,
        // which is the count of 2 awaited below.
        upload(a, row(photos, 0).findViewById(R.id.iv_upload));   // the footer adds a store photo
        toast("上传成功！");
        TestEnv.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        tap(a, R.id.tv_submit);
        toast("请输入店铺名称");

        text(a, R.id.et_shop_name, "新店");
        tap(a, R.id.tv_sel_industry);
        pick("水果生鲜");
        tap(a, R.id.tv_city);
        // Province and city are both named 北京市, so the same entry is picked twice before the
        // district.
        pick("北京市");
        pick("北京市");
        pick("东城区");
        text(a, R.id.et_one_max_amount, "100");
        text(a, R.id.et_total_max_amount, "1000");
        text(a, R.id.et_lxr, "王五");
        text(a, R.id.et_phone, phone);
        text(a, R.id.et_description, "水果店");
        tap(a, R.id.tv_sel_address_xx);
        // The started address picker's intent is kept so its result can be delivered later, after
        // a submit that fails because no address is set yet.
        Intent where = shadowOf(a).getNextStartedActivityForResult().intent;
        tap(a, R.id.tv_submit);
        toast("请选择详细地址");                                    // the address is still empty
        // The latlng extra is "116.41,39.92", and the assertion below expects latitude 39.92,
        // which is its second part.
        shadowOf(a).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("address", "东城区1号").putExtra("latlng", "116.41,39.92"));
        tap(a, R.id.tv_submit);
        toast("请按要求上传图片");                                  // documents missing
        // Four document views; each is uploaded and must show its success toast before the next
        // one.
        int[] docs = {R.id.tv_sel_sfz_zm, R.id.iv_sfz_fm, R.id.iv_yyzz, R.id.tv_bank_img};
        for (int id : docs) {
            upload(a, a.findViewById(id));
            toast("上传成功！");
        }
        tap(a, R.id.tv_submit);
        toast("尚未接受示例平台商家入驻电子协议");
        ((CheckBox) a.findViewById(R.id.btn_accepet)).setChecked(true);
        tap(a, R.id.tv_submit);
        ok("提交成功，请等待审核");
        assertTrue(a.isFinishing());

        // After submit, both the shop's status and the user's is_shop read "3". The industry
        // picked as 水果生鲜 is stored as 2, the district 东城区 as 110101, and the single store photo as
        // the only image.
        JsonObject s = shop("user_id", user(phone).get("id").getAsString());
        assertEquals("3", s.get("status").getAsString());
        assertEquals("3", user(phone).get("is_shop").getAsString());
        assertEquals("2|110101|39.92|1", s.get("industry").getAsString() + "|" + s.get("district_id").getAsString() + "|"
                + s.get("latitude").getAsString() + "|" + s.getAsJsonArray("images").size());
        assertTrue(s.get("license1").getAsString().contains("/uploads/") && s.get("thumb").getAsString().contains("/uploads/"));
    }

    /**
     * shopOwner sets up a shop in district 110101 for the phone and returns the id used for the
     * shop("shop_id", ...) lookup below.
     */
    @Test
    public void dashboardAndEditShopInfoWithRegionAndIndustryPickers() throws Exception {
        String phone = phone();
        String sid = shopOwner(phone, "110101");
        ShopCenterActivity c = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        TextView name = c.findViewById(R.id.tv_dpmc);
        TestEnv.waitUntil(() -> ("店" + phone).equals(name.getText().toString()));
        tap(c, R.id.tv_shop_center);
        ShopCenterInfoActivity info = next(c, ShopCenterInfoActivity.class);
        TextView owner = info.findViewById(R.id.et_shop_ow);
        TestEnv.waitUntil(() -> "店主".equals(owner.getText().toString()));
        TextView industry = info.findViewById(R.id.btn_sel_hangye);
        // The seeded shop loads with industry 美食 before any edit.
        assertEquals("美食", industry.getText().toString());

        tap(info, R.id.tv_s);
        pick("广东省");
        pick("广州市");
        pick("天河区");
        assertEquals("天河区", ((TextView) info.findViewById(R.id.tv_x)).getText().toString());
        tap(info, R.id.btn_sel_hangye);
        pick("丽人");
        RecyclerView photos = info.findViewById(R.id.list_upload);
        TestEnv.waitUntil(() -> photos.getAdapter().getItemCount() == 3);   // two photos and the footer
        // Deleting photo 0 leaves one photo plus the footer, so row 1 is now the footer and
        // uploading through it brings the count back to three.
        row(photos, 0).findViewById(R.id.iv_delete).performClick();
        upload(info, row(photos, 1).findViewById(R.id.iv_upload));
        TestEnv.waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        // Clearing the owner name makes the first submit fail on that field.
        owner.setText("");
        tap(info, R.id.btn_submit);
        toast("请输入店主姓名");
        owner.setText("新店主");
        tap(info, R.id.btn_submit);
        ok("修改成功");
        assertTrue(info.isFinishing());

        JsonObject s = shop("shop_id", sid);
        // Checks several fields in one string: the new contact, province, 天河区 stored as 440106 and
        // 丽人 as industry 3. The surviving seeded photo b.jpg moves to images[0], and the new
        // upload takes images[1].
        assertEquals("新店主|广东省|440106|3|b.jpg", s.get("contact_person").getAsString() + "|" + s.get("province").getAsString() + "|"
                + s.get("district_id").getAsString() + "|" + s.get("industry").getAsString() + "|" + s.getAsJsonArray("images").get(0).getAsString());
        assertTrue(s.getAsJsonArray("images").get(1).getAsString().contains("/uploads/"));
    }

    @Test
    public void withdrawToBankCardAndSeeItInTheTabs() {
        String phone = phone();
        String sid = shopOwner(phone, "110101");
        // The takings and the pay password are written straight into server state, and UserInfo's
        // flag is set so the app does not ask for a password to be set up first. The card is added
        // through the API so the card list has exactly one entry.
        shop("shop_id", sid).addProperty("shop_money", "500.00");   // takings the shop holds
        user(phone).addProperty("pay_password", "123456");
        UserInfo.getInstance().setPayPwd(true);
        TestEnv.call("Accountin/addBank", "user_id=" + user(phone).get("id").getAsString() + "&name=王五&cart_no=6222000011112222&bank_name=建设银行&type=0");

        ShopCenterActivity c = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        TextView balance = c.findViewById(R.id.tv_dpsy);
        TestEnv.waitUntil(() -> "500.00".equals(balance.getText().toString()));
        tap(c, R.id.ly_tx);
        ApplyMoneyActivity m = next(c, ApplyMoneyActivity.class);
        assertEquals("可提现额度500.00元", ((TextView) m.findViewById(R.id.tv_ktxed)).getText().toString());
        // Withdraw-all fills in the whole 500.00. With no card chosen yet, confirming the amount
        // opens the card list.
        tap(m, R.id.btn_tx_all);
        tap(m, R.id.btn_submit);
        ok("提现500.00");
        BankCardsActivity cards = next(m, BankCardsActivity.class);   // no card chosen yet
        RecyclerView list = cards.findViewById(R.id.list_content);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The card list's result is handed back to the withdrawal screen by hand, using the card
        // screen's own result code and intent.
        shadowOf(m).callOnActivityResult(257, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("6222000011112222", ((TextView) m.findViewById(R.id.btn_sel_bank_card)).getText().toString());
        // 600 is more than the 500.00 balance, so this attempt ends in the insufficient-balance
        // toast.
        text(m, R.id.et_tx_jin_e, "600");
        tap(m, R.id.btn_submit);
        ok("提现600.00");
        toast("余额不足");
        text(m, R.id.et_tx_jin_e, "150");                           // 100 or more needs real-name first
        tap(m, R.id.btn_submit);
        ok("提现150.00");
        toast("请先实名认证！");
        text(m, R.id.et_tx_jin_e, "50");
        tap(m, R.id.btn_submit);
        // Withdrawing 50.00 carries a 3.00 fee, so 53.00 is charged.
        ok("提现50.00，手续费3.00，共计53.00");
        View keypad = dialog("请输入支付密码").getWindow().getDecorView();
        // Each digit is pressed by its key label. The wrong password 111111 leaves the pad open
        // with an error, and the right digits are then typed into the same pad.
        for (char d : "111111".toCharArray()) click(keypad, String.valueOf(d));
        TestEnv.waitUntil(() -> TestEnv.texts(keypad).contains("支付密码错误"));
        for (char d : "123456".toCharArray()) click(keypad, String.valueOf(d));
        ok("提现成功！");
        assertTrue(m.isFinishing());
        // 500.00 − 53.00 = 447.00 stays in the shop, while tx_money records only the 50.00 asked
        // for, without the fee.
        assertEquals("447.00|50.00", shop("shop_id", sid).get("shop_money").getAsString() + "|" + shop("shop_id", sid).get("tx_money").getAsString());

        tap(c, R.id.ly_month_liulan);        // tab 3: withdrawals
        MoneyDetailActivity detail = next(c, MoneyDetailActivity.class);
        // The withdrawal tab lists the full 53.00, fee included.
        TestEnv.waitUntil(() -> shown(detail).contains("-53.00"));
    }

    @Test
    public void quotaConversionMovesTheShopsFunds() {
        String phone = phone();
        String sid = shopOwner(phone, "110101");
        shop("shop_id", sid).addProperty("shop_money", "200.00");
        ShopCenterActivity c = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        tap(c, R.id.tv_edzh);
        AgentConversionActivity conv = next(c, AgentConversionActivity.class);
        text(conv, R.id.et_money, "80");
        tap(conv, R.id.btn_submit);
        ok("转换成功");
        // 200.00 − 80 = 120.00 is left in shop_money, and the 80 moves to the owner's money_wait.
        assertEquals("120.00|80.00", shop("shop_id", sid).get("shop_money").getAsString() + "|" + user(phone).get("money_wait").getAsString());
    }

    /**
     * The code must be read under the owner's number, not the new staff number.
     */
    @Test
    public void addStaffWithSmsCodeToTheOwnersPhone() {
        String staff = phone();
        TestEnv.login(staff);
        String phone = phone();
        shopOwner(phone, "110101");
        ActivityController<YuanGongActivity> ctl = Robolectric.buildActivity(YuanGongActivity.class).setup();
        YuanGongActivity list = ctl.get();
        tap(list, R.id.tv_right);
        AddYuanGongActivity add = next(list, AddYuanGongActivity.class);
        text(add, R.id.et_new_phone, "1234");
        tap(add, R.id.tv_get_code);
        // A four-digit number is rejected before any code is sent.
        toast("请输入正确的手机号");
        text(add, R.id.et_new_phone, staff);
        tap(add, R.id.tv_get_code);
        toast("验证码已发送");
        tap(add, R.id.tv_submit);
        toast("请输入验证码");
        text(add, R.id.et_auth_code, "000000");
        tap(add, R.id.tv_submit);
        toast("验证码错误");
        text(add, R.id.et_auth_code, Server.lastCode(phone));
        tap(add, R.id.tv_submit);
        toast("添加成功");
        assertTrue(add.isFinishing());
        // The staff list shows the new member only after a pause and resume reloads it.
        ctl.pause().resume();
        TestEnv.waitUntil(() -> shown(list).contains(staff));
        api().review(phone, "shops", "2");                           // frozen by the back office
        // The finished add screen is reused after the freeze, and its submit is now refused with a
        // not-a-merchant toast.
        tap(add, R.id.tv_submit);
        toast("您不是商家");
    }

    @Test
    public void shipAnOrderMovesTheBuyersOrderOnAndPaysTheShop() {
        String buyer = phone();
        String bid = TestEnv.login(buyer);
        String sid = shopOwner(phone(), "110101");
        // The first seeded order is deep-copied, so editing it leaves the original untouched.
        // Prefixing the shop id with "9" gives an order id that differs for each shop. Removing
        // "deleted" and setting status 1 let the order show in the shop's list.
        JsonObject o = api().state().getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();   // a paid order with a line of this shop
        String oid = "9" + sid;
        o.addProperty("id", oid);
        o.addProperty("user_id", bid);
        o.addProperty("order_status", "1");
        o.remove("deleted");
        JsonObject line = o.getAsJsonArray("goods").get(0).getAsJsonObject();
        line.addProperty("id", oid + "-1");
        // Only the first goods line is moved to this shop, which makes it the line the shop ships.
        line.addProperty("shop_id", sid);
        line.addProperty("order_status", "1");
        api().state().getAsJsonArray("orders").add(o);

        ShopCenterActivity c = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        tap(c, R.id.tv_order);
        ActivityController<OrderShopActivity> ctl = nextCtl(c, OrderShopActivity.class);
        RecyclerView list = ctl.get().findViewById(R.id.list_content);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        TestEnv.waitUntil(() -> shown(ctl.get()).contains(o.get("order_no").getAsString()));
        // Still one row after the order number appears, so the first page was not appended twice.
        assertEquals(1, list.getAdapter().getItemCount());                // page 1 once
        row(list, 0).findViewById(R.id.tv_1).performClick();
        DeliveryActivity d = next(ctl.get(), DeliveryActivity.class);
        tap(d, R.id.tv_submit);
        toast("请输入物流单号");
        text(d, R.id.et_shop_name, "SF1001");
        tap(d, R.id.tv_submit);
        toast("请选择物流公司");
        tap(d, R.id.tv_sel_fu_bl);
        pick("顺丰速运");
        tap(d, R.id.tv_submit);
        ok("发货成功");
        assertTrue(d.isFinishing());
        // The buyer-side detail must show status 2 and the tracking number typed above.
        String detail = TestEnv.call("Orderout/orderDetail", "user_id=" + bid + "&order_id=" + oid);
        assertTrue(detail, detail.contains("\"order_status\":\"2\"") && detail.contains("SF1001"));
        ctl.pause().resume();
        // After the reload the order is still listed, but its ship button tv_1 is hidden.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_1).getVisibility() == View.GONE);

        TestEnv.call("Orderin/takeDelivery", "user_id=" + bid + "&order_id=" + oid);   // the buyer confirms receipt
        tap(c, R.id.rl_money_info);                                   // tab 0: the shop's balance
        MoneyDetailActivity assets = next(c, MoneyDetailActivity.class);
        // The +79.80 credit comes from the copied order line, and the shop's balance must equal
        // exactly that amount.
        TestEnv.waitUntil(() -> shown(assets).contains("+79.80"));
        assertEquals("79.80", shop("shop_id", sid).get("shop_money").getAsString());
    }

    /**
     * applyShop leaves the shop under review. Each back-office review change reaches the Me tab
     * only after a pause and resume reloads the user's shop status, so taps made before that still
     * see the old status.
     */
    @Test
    public void meTabFollowsTheShopReview() {
        String phone = phone();
        applyShop(TestEnv.login(phone), phone, "110101");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.tv_me);
        TextView nick = main.get().findViewById(R.id.tv_nickname);
        // The nickname shown contains the phone number from index 7 onward.
        TestEnv.waitUntil(() -> nick.getText().toString().contains(phone.substring(7)));
        tap(main.get(), R.id.ll_shop_center);
        toast("您的商家权限正在审核中，请耐心等待");
        api().review(phone, "shops", "1");
        main.pause().resume();                                        // the Me tab reloads the user
        TestEnv.waitUntil(() -> "1".equals(UserInfo.getInstance().getShopStatus()));
        tap(main.get(), R.id.ll_shop_center);
        ShopCenterActivity c = next(main.get(), ShopCenterActivity.class);
        TextView name = c.findViewById(R.id.tv_dpmc);
        TestEnv.waitUntil(() -> ("店" + phone).equals(name.getText().toString()));
        api().review(phone, "shops", "2");
        main.pause().resume();
        TestEnv.waitUntil(() -> "2".equals(UserInfo.getInstance().getShopStatus()));
        tap(main.get(), R.id.ll_shop_center);
        toast("您的账号已被冻结");
    }

    /**
     * With shop id "0" the detail load fails with the shop-not-found toast. Delivering an address
     * result and picking a region afterwards must still not close the screen.
     */
    @Test
    public void addressesPickedWhenTheShopDidNotLoadAreIgnored() {
        TestEnv.login(phone());
        UserInfo.getInstance().setShop_id("0");                        // no such shop: the detail does not load
        ShopCenterInfoActivity info = Robolectric.buildActivity(ShopCenterInfoActivity.class).setup().get();
        tap(info, R.id.btn_shop_address);
        // The picker intent is taken before the failing load's toast is checked, so its result can
        // still be delivered afterwards.
        Intent where = shadowOf(info).getNextStartedActivityForResult().intent;
        toast("商家不存在");
        shadowOf(info).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("address", "东城区1号").putExtra("latlng", "116.41,39.92"));
        tap(info, R.id.tv_s);
        pick("广东省");
        pick("广州市");
        pick("天河区");
        assertFalse(info.isFinishing());
    }
}
