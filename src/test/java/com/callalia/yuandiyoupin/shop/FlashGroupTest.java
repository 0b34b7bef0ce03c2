/*
 * Robolectric tests of the flash-sale and group-buy screens, built on ShopBase's helpers. They
 * follow each list to its goods screen and on to PlaceOrderActivity with the expected extras, and
 * check goods screens whose load failed. They also check the countdown in group rows and in the
 * join dialog, and joining someone else's group but not one's own. Group orders are written
 * straight into the server state while the api object's lock is held. The tests check views,
 * toasts and started intents; nothing is paid.
 */
package com.callalia.yuandiyoupin.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GroupUserAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.GroupUserBean;
import com.callalia.yuandiyoupin.core.ui.shop.flash.FlashActivity;
import com.callalia.yuandiyoupin.core.ui.shop.flash.FlashFargment;
import com.callalia.yuandiyoupin.core.ui.shop.flash.FlashGoodsInfoActivity;
import com.callalia.yuandiyoupin.core.ui.shop.flash.FlashGoodsInfoFragment;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.DialogParticipateGroup;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.PtGoodsInfoActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.PtGoodsInfoFragment;
import com.callalia.yuandiyoupin.core.ui.shop.group.GroupActivity;
import com.callalia.yuandiyoupin.core.ui.shop.group.GroupFargment;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Flash sale list, flash goods and buying; group-buy list, group goods, single buy, starting and joining a group. */
public class FlashGroupTest extends ShopBase {

    /** An open group on goods gid that a user started an hour ago; returns its order id. */
    private static String openGroup(String gid, String uid) {
        // The order is its own group: id and group_id get the same value.
        String id = String.valueOf(fresh());
        // Held while the shared orders array is changed, the same object other tests lock.
        synchronized (TestEnv.server().api()) {
            // pay_time is in seconds, an hour back: currentTimeMillis / 1000 − 3600.
            db().getAsJsonArray("orders").add(new JsonParser().parse("{id:'" + id + "',user_id:'" + uid + "',buy_type:'1',group_id:'" + id
                    + "',order_status:'1',pay_time:'" + (System.currentTimeMillis() / 1000 - 3600) + "',goods:[{goods_id:'" + gid + "'}]}"));
        }
        return id;
    }

    @Test
    public void flashListOpensGoodsThatBuyAtTheFlashPrice() {
        FlashActivity list = Robolectric.buildActivity(FlashActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tab_bar);
        // Waits for all five tabs and for a loaded first list.
        TestEnv.waitUntil(() -> tabs.getTabCount() == 5 && tab(list, FlashFargment.class).<RecyclerView>findViewById(R.id.list_content).getAdapter().getItemCount() > 0);
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("00:00\n"));
        RecyclerView rows = tab(list, FlashFargment.class).findViewById(R.id.list_content);
        assertTrue(TestEnv.texts(row(rows, 0)).contains("蓝牙耳机"));
        tap(rows, 0);
        Intent in = next(list, "FlashGoodsInfoActivity");
        assertEquals("6", in.getStringExtra("goodsId"));

        FlashGoodsInfoActivity a = Robolectric.buildActivity(FlashGoodsInfoActivity.class, in).setup().get();
        View info = tab(a, FlashGoodsInfoFragment.class);
        // Waits until the buy button has a listener; the buttons are wired only once the goods
        // have loaded.
        TestEnv.waitUntil(() -> text(info, R.id.tv_goods_name).length() > 0 && a.findViewById(R.id.ly_buy_goods).hasOnClickListeners());
        assertTrue(text(info, R.id.tv_danmai_price).startsWith("原价￥："));
        // Only the label and a line break: no review figures are shown.
        assertEquals("评价\n", TestEnv.texts((View) info.findViewById(R.id.ly_more_evaluate).getParent())); // no made-up figures
        assertTrue(TestEnv.texts(info.findViewById(R.id.ly_4)).matches("粉丝\n\\d+\n商品\n\\d+\n销量\n\\d+\n"));
        login();
        a.findViewById(R.id.ly_buy_goods).performClick();
        Intent order = next(a, "PlaceOrderActivity");
        // One unit of goods 6 with empty cart_id and goods_spec_id; type 2 marks the flash buy.
        assertEquals("[{\"goods_id\":\"6\",\"cart_id\":\"\",\"goods_num\":\"1\",\"goods_spec_id\":\"\"}]", order.getStringExtra("goods"));
        assertEquals("2", order.getStringExtra("type"));
    }

    @Test
    public void groupListOpensGroupGoodsForSingleBuyOrANewGroup() {
        GroupActivity list = Robolectric.buildActivity(GroupActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tab_bar);
        TestEnv.waitUntil(() -> tabs.getTabCount() > 0 && tab(list, GroupFargment.class).<RecyclerView>findViewById(R.id.list_content).getAdapter().getItemCount() > 0);
        assertEquals("食品生鲜", tabs.getTabAt(0).getText().toString());
        RecyclerView rows = tab(list, GroupFargment.class).findViewById(R.id.list_content);
        assertTrue(TestEnv.texts(row(rows, 0)).contains("2人团"));
        tap(rows, 0);
        Intent in = next(list, "PtGoodsInfoActivity");
        assertEquals("4", in.getStringExtra("goodsId"));

        PtGoodsInfoActivity a = Robolectric.buildActivity(PtGoodsInfoActivity.class, in).setup().get();
        View info = tab(a, PtGoodsInfoFragment.class);
        TestEnv.waitUntil(() -> text(info, R.id.tv_goods_name).length() > 0 && a.findViewById(R.id.ly_buy_goods).hasOnClickListeners());
        // 49.90 alone, less 10.00 for the group, gives the 39.90 group price checked below.
        assertEquals("单买价￥：49.90", text(info, R.id.tv_danmai_price));
        assertEquals("拼团立减10.00", text(info, R.id.tv_jian_price));
        assertEquals("评价\n", TestEnv.texts((View) info.findViewById(R.id.ly_more_evaluate).getParent()));
        assertTrue(TestEnv.texts(info.findViewById(R.id.ly_4)).matches("粉丝\n\\d+\n商品\n\\d+\n销量\n\\d+\n"));
        // the open groups sit under the 人在拼团 / 查看更多 header, not under the reviews
        assertSame(info.findViewById(R.id.pt_num).getParent().getParent(), info.findViewById(R.id.list_content).getParent());
        assertEquals("39.90", text(a.getWindow().getDecorView(), R.id.tv_pt_price));
        login();
        // On this screen ly_add_shop_car buys alone: type 0, and no group (0).
        a.findViewById(R.id.ly_add_shop_car).performClick();
        Intent single = next(a, "PlaceOrderActivity");
        assertEquals("0", single.getStringExtra("type"));
        assertEquals("0", single.getStringExtra("group_order_id"));
        // ly_buy_goods starts a new group: type 1, still with group_order_id 0.
        a.findViewById(R.id.ly_buy_goods).performClick();
        Intent group = next(a, "PlaceOrderActivity");
        assertEquals("1", group.getStringExtra("type"));
        assertEquals("0", group.getStringExtra("group_order_id"));
    }

    private static GroupUserBean user(long endTime) {
        // User 2 with one place left; end_time is the seconds left on the countdown.
        return new Gson().fromJson("{user_id:'2',name:'小享',diff_num:'1',end_time:" + endTime + "}", GroupUserBean.class);
    }

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void buttonsOfGoodsThatFailedToLoadDoNothing() {
        // goodsId 404 fails to load on both screens.
        View info = tab(Robolectric.buildActivity(PtGoodsInfoActivity.class, new Intent().putExtra("goodsId", "404")).setup().get(), PtGoodsInfoFragment.class);
        View flash = tab(Robolectric.buildActivity(FlashGoodsInfoActivity.class, new Intent().putExtra("goodsId", "404")).setup().get(), FlashGoodsInfoFragment.class);
        // Two screens, each making two detail requests, give at least four toasts.
        TestEnv.waitUntil(() -> ShadowToast.shownToastCount() >= 4); // each screen's and each goods tab's detail request
        assertEquals("商品不存在或已下架", toast());
        for (View v : new View[]{info.findViewById(R.id.ly_share), info.findViewById(R.id.btn_add_1), flash.findViewById(R.id.ly_share), flash.findViewById(R.id.btn_add_1)}) {
            v.performClick();
            idle(); // bound buttons take one tap a frame
        }
    }

    @Test
    public void aRecycledGroupRowCountsDownItsNewUserOnly() {
        GroupUserAdapter users = new GroupUserAdapter();
        // 7200 and 3 seconds left.
        users.addData(Arrays.asList(user(7200), user(3)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        BaseViewHolder row = users.onCreateViewHolder(list, users.getItemViewType(0));
        users.onBindViewHolder(row, 0);
        // Rebinding must stop the first countdown: after 5 seconds the row shows 00:00:00, while a
        // 7200 timer still running would write about 01:59:55.
        users.onBindViewHolder(row, 1); // the row scrolled away and now shows the second user
        seconds(5);
        assertEquals("00:00:00", text(row.itemView, R.id.tv_time));
    }

    @Test
    public void joinDialogCountsWholeDaysAndStopsWhenClosed() {
        PtGoodsInfoActivity a = Robolectric.buildActivity(PtGoodsInfoActivity.class, new Intent().putExtra("goodsId", "4")).setup().get();
        // 25 × 3600 + 30 = 90030 seconds, so the hours field shows 25 rather than rolling over
        // into a day.
        DialogParticipateGroup join = new DialogParticipateGroup(a, R.style.dialog, user(25 * 3600 + 30), null);
        join.show();
        idle();
        String shown = text(join.getWindow().getDecorView(), R.id.tv_time);
        assertTrue(shown, shown.startsWith("25:00:"));
        join.dismiss();
        seconds(3);
        // The text is unchanged three seconds after dismiss, so the countdown stopped.
        assertEquals(shown, text(join.getWindow().getDecorView(), R.id.tv_time));
    }

    @Test
    public void joinAGroupButNotOwnAndNotAfterACancelledJoin() {
        String gid = goodsOf(category("2", 1, "1"), 1); // a group goods with specs
        synchronized (TestEnv.server().api()) {
            // A 0.50 group price and a team of two, set under the lock.
            row("goods", gid).addProperty("group_price", "0.50");
            row("goods", gid).addProperty("team_people_num", 2);
        }
        String team = openGroup(gid, "2");
        // The logged-in user opens a group of their own, which sits at row 1 of the list.
        openGroup(gid, login());
        PtGoodsInfoActivity a = Robolectric.buildActivity(PtGoodsInfoActivity.class, new Intent().putExtra("goodsId", gid)).setup().get();
        View info = tab(a, PtGoodsInfoFragment.class);
        TestEnv.waitUntil(() -> text(info, R.id.pt_num).startsWith("2人") && a.findViewById(R.id.ly_buy_goods).hasOnClickListeners());
        tap(info.findViewById(R.id.list_content), 1);
        assertEquals("不能参与自己的拼团", toast());

        info.findViewById(R.id.tv_pt_gd).performClick();
        Dialog users = ShadowDialog.getLatestDialog();
        tap(users.findViewById(R.id.list_content), 0);
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("参与小享的拼单", text(join.getWindow().getDecorView(), R.id.tv_title));
        // tv_num shows the one place still open.
        assertEquals("1", text(join.getWindow().getDecorView(), R.id.tv_num));
        join.findViewById(R.id.tv_bat).performClick();
        idle();
        // Joining closes the group-list dialog and opens the spec sheet.
        assertFalse(users.isShowing());
        Dialog spec = ShadowDialog.getLatestDialog();
        pick(spec, 0, 0);
        pick(spec, 1, 0);
        spec.findViewById(R.id.tv_buy_now).performClick();
        Intent joined = next(a, "PlaceOrderActivity");
        assertEquals("1", joined.getStringExtra("type"));
        // The joined group's order id travels as group_order_id.
        assertEquals(team, joined.getStringExtra("group_order_id"));

        // join again but close the spec sheet: starting a group afterwards must not join that group
        info.findViewById(R.id.tv_pt_gd).performClick();
        tap(users.findViewById(R.id.list_content), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bat).performClick();
        idle();
        // The sheet is closed after a join; the same sheet then reopens for a new group and must
        // send group_order_id 0.
        spec.findViewById(R.id.iv_close).performClick();
        a.findViewById(R.id.ly_buy_goods).performClick();
        spec.findViewById(R.id.tv_buy_now).performClick();
        assertEquals("0", next(a, "PlaceOrderActivity").getStringExtra("group_order_id"));
    }
}
