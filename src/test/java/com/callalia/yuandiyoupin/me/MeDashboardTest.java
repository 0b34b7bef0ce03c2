/*
 * Checks the Me tab of MainActivity. It covers the user data shown after Me.meTab, the order
 * badges and favourite count after server changes, the screen each tile opens, and how the agent
 * and shop entries react to status values held in UserInfo. Server state changes through
 * TestEnv.call or the server's review call, and reshow then switches tabs to reload the user data.
 * reshow waits until UserInfo carries the expected shop status before the test reads the tab.
 * Statuses are cleared in UserInfo before a reload, so a wait cannot pass on the value left from
 * before.
 */
package com.callalia.yuandiyoupin.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentCenterActivity;
import com.callalia.yuandiyoupin.core.ui.agent.ApplyAgentActivity;
import com.callalia.yuandiyoupin.core.ui.me.*;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.*;
import com.callalia.yuandiyoupin.core.ui.me.coupon.CouponActivity;
import com.callalia.yuandiyoupin.core.ui.me.fans.MyFansActivity;
import com.callalia.yuandiyoupin.core.ui.me.fenxiaocenter.FenXiaoCenterActivity;
import com.callalia.yuandiyoupin.core.ui.me.order.OrderActivity;
import com.callalia.yuandiyoupin.core.ui.me.yu_e.YuEActivity;
import com.callalia.yuandiyoupin.core.ui.near.BaoDanActivity;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: user data, order badges, tiles, shop entries, customer service and scan. */
@RunWith(RobolectricTestRunner.class)
public class MeDashboardTest {

    /**
     * Reads a label from the Me tab fragment through Me.view, not from the shop tab that shares
     * the ids.
     */
    private static String text(MainActivity m, int id) {
        return ((TextView) Me.view(m, id)).getText().toString();
    }

    /** Leaves the tab and comes back, which reloads the user data; waits for the shop status it brings. */
    private static void reshow(MainActivity m, String shopStatus) {
        // user-info loads still on their way would land after this one with the old status
        TestEnv.settle(300);
        // Clearing the status makes the wait below pass only after a fresh load sets it; without
        // this, a status already equal to shopStatus would pass at once while the reload is still
        // on its way.
        UserInfo.getInstance().setShopStatus("");
        // Switching to the shop tab and back to Me is what triggers the reload.
        Me.click(m.findViewById(R.id.tv_shop));
        Me.click(m.findViewById(R.id.tv_me));
        TestEnv.waitUntil(() -> shopStatus.equals(UserInfo.getInstance().getShopStatus()));
    }

    @Test
    public void showsUserDataAndOrderBadges() {
        String phone = Me.phone();
        MainActivity m = Me.meTab(phone);
        // A fresh user has a zero balance and the default level, and with no orders the unpaid
        // badge stays hidden.
        assertEquals("0.00", text(m, R.id.tv_me_yu_e_num));
        assertEquals("普通会员", text(m, R.id.tv_vip_level));
        assertEquals(View.GONE, Me.view(m, R.id.tv_wait_pay_order_num).getVisibility());

        String uid = Me.user(phone).get("id").getAsString();
        // The maiDan order stays unpaid, so the wait-pay badge becomes 1, and the saved goods
        // raises the favourite count to 1.
        TestEnv.call("Orderin/maiDan", "user_id=" + uid + "&money=10&pay_type=alipay&shop_id=1");
        TestEnv.call("Favoritesin/editFavorite", "user_id=" + uid + "&type=1&fav_id=3");
        // A user who never applied for a shop comes back with status "0".
        reshow(m, "0");
        TestEnv.waitUntil(() -> Me.view(m, R.id.tv_wait_pay_order_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(m, R.id.tv_wait_pay_order_num));
        assertEquals("1", text(m, R.id.tv_me_shoucang_num));
        assertEquals(View.GONE, Me.view(m, R.id.tv_wait_deliver_order_num).getVisibility());
    }

    @Test
    public void everyTileOpensItsScreen() {
        MainActivity m = Me.meTab(Me.phone());
        // Each pair holds a view id on the tab and the activity it must start; balance, asset and
        // user-info screens are each reached from two views.
        Object[][] tiles = {{R.id.me_yu_e_num, YuEActivity.class}, {R.id.ly_purse, YuEActivity.class},
                {R.id.me_shoucang_num, MyCollectActivity.class}, {R.id.tv_code, MyQrCodeActivity.class},
                {R.id.ly_zichan, MyAssetActivity.class}, {R.id.me_jifen_num, MyAssetActivity.class},
                {R.id.ll_fenxiao, FenXiaoCenterActivity.class}, {R.id.ll_lljl, LiuLanJiLuActivity.class},
                {R.id.ll_fans, MyFansActivity.class}, {R.id.ll_gouwuche, ShopCarActivity.class},
                {R.id.ll_card, BankCardsActivity.class}, {R.id.ll_help, HelpCenterActivity.class}, {R.id.ll_sxy, WebToolsActivity.class},
                {R.id.ll_you_hui_quan, CouponActivity.class}, {R.id.tv_qiandao, PointsMallActivity.class},
                {R.id.tv_setting, SettingActivity.class}, {R.id.iv_user_photo, UserInfoActivity.class},
                {R.id.ll_nickname, UserInfoActivity.class}, {R.id.ll_address, AddressActivity.class}};
        for (Object[] t : tiles) {
            // Draining before each click keeps an intent left over from the previous tile from
            // being checked against this one.
            Me.drain();
            Me.click(Me.view(m, (Integer) t[0]));
            Me.started((Class<?>) t[1]);
        }
        Me.click(Me.view(m, R.id.me_yu_e_num));
        // The balance tile passes the shown balance on as the money extra.
        assertEquals("0.00", Me.started(YuEActivity.class).getStringExtra("money"));
        Me.click(Me.view(m, R.id.ly_zichan));
        // The default of -1 tells an absent extra apart from the expected tab 0.
        assertEquals(0, Me.started(MyAssetActivity.class).getIntExtra("p", -1));
        // orders and status are parallel arrays, so orders[i] must open the order list with
        // status[i]. The default of 0 matches none of them, so a missing extra fails.
        int[] orders = {R.id.tv_order_0, R.id.ll_order_1, R.id.ll_order_2, R.id.ll_order_3, R.id.ll_order_4, R.id.ll_after_sale};
        int[] status = {-1, 1, 2, 3, 4, 6};
        for (int i = 0; i < orders.length; i++) {
            Me.click(Me.view(m, orders[i]));
            assertEquals(status[i], Me.started(OrderActivity.class).getIntExtra("status", 0));
        }
    }

    @Test
    public void agentCentreFollowsTheAgentStatus() {
        String phone = Me.phone();
        MainActivity m = Me.meTab(phone);
        Me.drain();
        Me.click(Me.view(m, R.id.ll_agent_center));
        // With no agent record the entry leads to the application screen.
        Me.started(ApplyAgentActivity.class);
        TestEnv.call("Agentin/addAgent", "user_id=" + Me.user(phone).get("id").getAsString() + "&realname=代理&phone=" + phone
                + "&shop_fee_id=1&province_id=110000&city_id=110100&district_id=110101");
        // Cleared for the same reason as the shop status in reshow; the wait for "3" below then
        // proves the new record was read, and "3" makes the entry show a waiting toast.
        UserInfo.getInstance().setAgentStatus("");
        reshow(m, "0");
        TestEnv.waitUntil(() -> "3".equals(UserInfo.getInstance().getAgentStatus()));
        Me.click(Me.view(m, R.id.ll_agent_center));
        Me.toast("您的代理权限正在审核中，请耐心等待");
        // Approval moves the agent status to "1", after which the entry opens the agent centre.
        TestEnv.server().api().review(phone, "agents", "1");
        UserInfo.getInstance().setAgentStatus("");
        reshow(m, "0");
        TestEnv.waitUntil(() -> "1".equals(UserInfo.getInstance().getAgentStatus()));
        Me.click(Me.view(m, R.id.ll_agent_center));
        Me.started(AgentCenterActivity.class);
    }

    @Test
    public void shopEntriesFollowTheShopStatus() throws Exception {
        String phone = Me.phone();
        MainActivity m = Me.meTab(phone);
        // A user without a shop gets a toast from the payment-code entry and the application
        // screen from the shop centre.
        Me.click(Me.view(m, R.id.ll_money_code));
        Me.toast("您不是商家");
        Me.drain();
        Me.click(Me.view(m, R.id.ll_shop_center));
        Me.started(ApplyShopActivity.class);

        // The shop name carries the phone so the payment-code screen can later be matched to this
        // user's shop.
        TestEnv.call("Shopin/applyShop", "user_id=" + Me.user(phone).get("id").getAsString() + "&shop_name=果园" + phone
                + "&thumb=t.jpg&contact_person=店主&tel=" + phone + "&address=路1号&latitude=39.9&longitude=116.4&industry=1&description=简介");
        // A submitted application reads as status "3", and the shop centre then only shows a
        // waiting toast.
        reshow(m, "3");
        Me.click(Me.view(m, R.id.ll_shop_center));
        Me.toast("您的商家权限正在审核中，请耐心等待");

        Me.user(phone).addProperty("shop_reason", "营业执照不清晰"); // the back office's note
        // Rejection, status "2", shows the reason set just above in a dialog; confirming it leads
        // to a further toast.
        TestEnv.server().api().review(phone, "shops", "2");
        reshow(m, "2");
        Me.click(Me.view(m, R.id.ll_shop_center));
        TestEnv.clickText(Me.dialog("营业执照不清晰"), "确定");
        Me.toast("您的账号已被冻结");

        // The reason is cleared before approval, so status "1" opens the shop centre directly.
        Me.user(phone).addProperty("shop_reason", "");
        TestEnv.server().api().review(phone, "shops", "1");
        reshow(m, "1");
        Me.drain();
        Me.click(Me.view(m, R.id.ll_shop_center));
        Me.started(ShopCenterActivity.class);
        Me.click(Me.view(m, R.id.ll_money_code));
        // The money-code screen shows the shop name and a QR code; Me.qr decodes the image and
        // compares it with the payment link built from the shop id that UserInfo now holds.
        CreatQrCodeActivity qr = Me.next(CreatQrCodeActivity.class);
        assertEquals("果园" + phone, ((TextView) qr.findViewById(R.id.shop_name)).getText().toString());
        ImageView code = qr.findViewById(R.id.iv_link_code);
        assertEquals("http://app.example/M/Pay/index?shop_id=" + UserInfo.getInstance().getShop_id(), Me.qr(code));
    }

    @Test
    public void shopCentreBeforeTheUserDataLoadedDoesNothing() {
        TestEnv.login(Me.phone());
        // With user id "0" the user data never loads, and opening the Me tab shows the
        // login-expired dialog.
        UserInfo.getInstance().setUserId("0");   // a session the stand-in no longer knows: the user data does not load
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Me.click(m.findViewById(R.id.tv_me));
        Me.dialog("登录已失效，请重新登录");
        Me.drain();
        Me.click(Me.view(m, R.id.ll_shop_center));
        // Nothing was started after the drain, so the shop-centre click did nothing while no user
        // data was present.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void customerServiceAndScan() {
        // Customer service offers a chat app and a phone number; without the chat app installed,
        // picking it only shows a toast.
        MainActivity m = Me.meTab(Me.phone());
        Me.click(Me.view(m, R.id.ll_service));
        Me.choose("QQ");
        Me.toast("本机未安装QQ应用");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new android.content.pm.ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // Registering a package with that name in the shadow package manager makes the app find
        // it, so the same choice now starts a chat intent.
        shadowOf(m.getPackageManager()).installPackage(qq);
        Me.drain();
        Me.click(Me.view(m, R.id.ll_service));
        Me.choose("QQ");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000&version=1", chat.getDataString());
        Me.click(Me.view(m, R.id.ll_service));
        Me.choose("客服电话");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The phone choice starts a dial intent carrying the service number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        Me.click(Me.view(m, R.id.ll_saoma));
        // The scan tile first asks for the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, the scan button asks for a further permission under its own
        // request code.
        Me.click(Me.view(m, R.id.tv_scan));
        assertEquals(11004, shadowOf(m).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Me.drain();
        // With both permissions granted, the scan button opens CaptureActivity.
        Me.click(Me.view(m, R.id.tv_scan));
        // the camera reads a shop's payment code
        Me.next(CaptureActivity.class).handleDecode("http://app.example/M/Pay/index?shop_id=2");
        // The shop id taken from the decoded link's query, "2", is passed on as the shopId extra.
        assertEquals("2", Me.started(BaoDanActivity.class).getStringExtra("shopId"));
    }
}
