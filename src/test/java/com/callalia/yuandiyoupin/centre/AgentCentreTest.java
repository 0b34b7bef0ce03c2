/*
 * Tests the agent jobs: applying to be an agent, the agent centre with its profile and district
 * shop list, converting agent earnings, and the asset detail tabs. Data is seeded through the
 * Centre helpers, which call the stub server and approve applications there. Screens are built
 * with Robolectric, and results are checked on screen and in the server state. Each test uses its
 * own phone numbers and district code, so shops one test seeds fall outside another test's
 * district.
 */
package com.callalia.yuandiyoupin.centre;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.agent.AgentCenterActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentCenterInfoActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentConversionActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentMoneyDetailActivity;
import com.callalia.yuandiyoupin.core.ui.agent.ApplyAgentActivity;
import com.callalia.yuandiyoupin.core.ui.agent.OwnShopActivity;
import com.callalia.yuandiyoupin.core.ui.me.DeclarationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import static com.callalia.yuandiyoupin.centre.Centre.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent jobs: apply, centre, profile, shops under the agent, quota conversion and the asset tabs. */
@RunWith(RobolectricTestRunner.class)
public class AgentCentreTest {

    /**
     * Submit validates the name first, then opens the fee picker while no fee is chosen. Tapping
     * the county field opens the province, city and county pickers in turn, one for each level
     * still empty.
     */
    @Test
    public void applyAsAgentWithChecksAndRegionPickers() {
        String phone = phone();
        TestEnv.login(phone);
        ApplyAgentActivity a = Robolectric.buildActivity(ApplyAgentActivity.class).setup().get();
        assertEquals(phone, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        tap(a, R.id.btn_submit);
        toast("请输入姓名");
        text(a, R.id.et_name, "李四");
        tap(a, R.id.btn_submit);           // no fee yet: its picker opens
        pick("服务费10%");
        assertEquals("服务费10%", ((TextView) a.findViewById(R.id.tv_fwfbl)).getText().toString());
        tap(a, R.id.tv_county);           // no province yet: the province picker opens
        pick("北京市");
        tap(a, R.id.tv_county);           // then the city picker
        pick("北京市");
        tap(a, R.id.tv_county);
        pick("朝阳区");
        assertEquals("朝阳区", ((TextView) a.findViewById(R.id.tv_county)).getText().toString());
        tap(a, R.id.btn_submit);
        ok("提交完成");
        assertTrue(a.isFinishing());
        JsonObject u = user(phone);
        // The test expects is_agent to read "3" once the application has gone in.
        assertEquals("3", u.get("is_agent").getAsString());
        // under review: a second application is refused and the reason shown
        tap(a, R.id.btn_submit);
        toast("您的申请正在审核中");
    }

    @Test
    public void centreOpensProfileAndShopsOfTheArea() {
        String owner = phone();
        // The shop owner and the agent share district 110105, so the shop lies in the agent's
        // area.
        shopOwner(owner, "110105");
        String phone = phone();
        agent(phone, "110105");
        AgentCenterActivity c = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        TextView name = c.findViewById(R.id.tv_dpmc);
        // The centre shows the realname Centre.agent registered, "代理" followed by the phone
        // number.
        TestEnv.waitUntil(() -> ("代理" + phone).equals(name.getText().toString()));
        // A fresh agent has no earnings yet.
        assertEquals("0.00", ((TextView) c.findViewById(R.id.tv_dpsy)).getText().toString());

        tap(c, R.id.tv_shop_center);
        AgentCenterInfoActivity info = next(c, AgentCenterInfoActivity.class);
        TextView fee = info.findViewById(R.id.tv_fwfbl);
        // Centre.agent registers with shop_fee_id=1, which the profile is expected to show as this
        // fee.
        TestEnv.waitUntil(() -> "服务费5%".equals(fee.getText().toString()));
        String texts = TestEnv.texts(info.getWindow().getDecorView());
        // Passing the screen text as the message prints it if the district or phone is missing.
        assertTrue(texts, texts.contains("北京市北京市朝阳区") && texts.contains(phone));

        tap(c, R.id.tv_own_shop);
        OwnShopActivity own = next(c, OwnShopActivity.class);
        // shown() lays the screen out so the list binds its rows before its text is read.
        TestEnv.waitUntil(() -> shown(own).contains("店" + owner));

        assertEquals("商家报单", ((TextView) c.findViewById(R.id.tv_goods_manager)).getText().toString());
        tap(c, R.id.tv_goods_manager);
        assertEquals(DeclarationActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quotaConversionMovesBalanceAndShowsInAssetTabs() throws Exception {
        String phone = phone();
        agent(phone, "110101");
        // Written straight into the record user() returns; the centre is then expected to show it
        // as the balance.
        user(phone).addProperty("agent_money", "300.00");   // the agent's earnings, as the back office credits them
        AgentCenterActivity c = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        TextView balance = c.findViewById(R.id.tv_dpsy);
        TestEnv.waitUntil(() -> "300.00".equals(balance.getText().toString()));

        tap(c, R.id.tv_edzh);
        AgentConversionActivity conv = next(c, AgentConversionActivity.class);
        tap(conv, R.id.btn_submit);
        toast("请输入要转换的交易积分");
        text(conv, R.id.et_money, "500");
        // Without the pause the button would ignore this second tap.
        Thread.sleep(1100);                                       // the button ignores a second tap within a second
        tap(conv, R.id.btn_submit);
        // 500 is more than the 300.00 balance, so it is refused.
        toast("余额不足");
        text(conv, R.id.et_money, "120");
        Thread.sleep(1100);
        tap(conv, R.id.btn_submit);
        ok("转换成功");
        assertTrue(conv.isFinishing());
        // 300.00 − 120 = 180.00 stays as earnings, and the 120 moves to money_wait.
        assertEquals("180.00", user(phone).get("agent_money").getAsString());
        assertEquals("120.00", user(phone).get("money_wait").getAsString());

        tap(c, R.id.ly_month_money);      // tab 1: 消费积分
        AgentMoneyDetailActivity detail = next(c, AgentMoneyDetailActivity.class);
        // The monthly-money row opens the detail screen on tab 1, not tab 0.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        // tab 1 lists the points gained; tab 0 (kept beside it) the balance spent
        TestEnv.waitUntil(() -> shown(detail).contains("+120.00") && shown(detail).contains("-120.00"));
    }

    /**
     * After Beijing, Beijing, Chaoyang are picked, choosing another province clears city and
     * county. The stored agent area then names only the province, 440000 and its name.
     */
    @Test
    public void anotherProvinceDropsTheCityAndCountyPickedBefore() {
        String phone = phone();
        TestEnv.login(phone);
        ApplyAgentActivity a = Robolectric.buildActivity(ApplyAgentActivity.class).setup().get();
        text(a, R.id.et_name, "李四");
        tap(a, R.id.tv_county);
        pick("北京市");
        tap(a, R.id.tv_county);
        pick("北京市");
        tap(a, R.id.tv_county);
        pick("朝阳区");
        tap(a, R.id.tv_province);
        pick("广东省");
        tap(a, R.id.ly_fwfbl);
        pick("服务费10%");
        tap(a, R.id.btn_submit);
        ok("提交完成");
        // The agents list has no lookup helper, so the row is found by matching the user's server
        // id.
        JsonObject ag = null;
        for (JsonElement e : api().state().getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(user(phone).get("id").getAsString())) ag = e.getAsJsonObject();
        }
        assertEquals("440000|广东省", ag.get("area_id").getAsString() + "|" + ag.get("agent_area").getAsString());
    }

    /**
     * One approved shop plus eleven copies gives twelve; the first page is expected to hold ten.
     * The agent is set to status "2" so loading more is refused, then back to "1" so the same page
     * is asked for again.
     */
    @Test
    public void ownShopsAskForAFailedPageAgain() {
        String owner = phone();
        String sid = shopOwner(owner, "110106");
        for (int i = 0; i < 11; i++) {                               // twelve shops: two pages
            // deepCopy keeps the copies apart from the owner's shop object; user_id "0" keeps them
            // off the owner.
            JsonObject s = shop("shop_id", sid).deepCopy();
            // Ids append "0" and the index, e.g. sid "7" gives "700" to "7010", all distinct.
            s.addProperty("shop_id", sid + "0" + i);
            s.addProperty("user_id", "0");
            api().state().getAsJsonArray("shops").add(s);
        }
        String phone = phone();
        agent(phone, "110106");
        // Built without the centre, so the district it would pass is given as the city_id extra.
        OwnShopActivity own = Robolectric.buildActivity(OwnShopActivity.class, new Intent().putExtra("city_id", "110106")).setup().get();
        RecyclerView list = own.findViewById(R.id.list_content);
        SmartRefreshLayout refresh = own.findViewById(R.id.refrensh);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        api().review(phone, "agents", "2");
        refresh.autoLoadMore();
        toast("您还不是代理");
        api().review(phone, "agents", "1");
        refresh.autoLoadMore();                                       // the same page again
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void ownShopsShowNoOldRowsWhileARefreshLoads() {
        String owner = phone();
        shopOwner(owner, "110107");
        agent(phone(), "110107");
        OwnShopActivity own = Robolectric.buildActivity(OwnShopActivity.class, new Intent().putExtra("city_id", "110107")).setup().get();
        TestEnv.waitUntil(() -> shown(own).contains("店" + owner));
        // hold() keeps the server's ownShop reply waiting until the latch is counted down.
        CountDownLatch slow = TestEnv.hold("Shopout/ownShop");
        ((SmartRefreshLayout) own.findViewById(R.id.refrensh)).autoRefresh();
        // The finally releases the held reply even if the check fails, so the server is never left
        // blocked.
        try {
            assertFalse(shown(own).contains("店" + owner));         // no old row while the reply is on its way
        } finally {
            slow.countDown();
        }
        TestEnv.waitUntil(() -> shown(own).contains("店" + owner));
    }
}
