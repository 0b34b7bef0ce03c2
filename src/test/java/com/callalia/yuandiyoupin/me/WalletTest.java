/*
 * Robolectric tests of the wallet screens against the test server: the balance page and the asset
 * log tabs with paging, then adding, deleting and choosing bank cards, then withdrawal with its
 * fee, balance check and pay password. Data is seeded either straight into the server's JSON state
 * or through its API with TestEnv.call. Results are checked on screen and, through cards(), on the
 * server. Robolectric only records started activities, so the card chooser is built from the
 * recorded intent and its result is handed back with receiveResult.
 */
package com.callalia.yuandiyoupin.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.bean.accountin.BankCardBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardAddActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.core.ui.me.yu_e.YuEActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My assets by type, the wallet, bank cards and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Fills a form field by setting its text directly; no key events are sent.
     */
    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The page of the tab that lists this type of log. */
    private static View tab(MyAssetActivity a, int type) {
        // Matches fragments by their "status" argument rather than by position, so a tab is found
        // whatever order the manager holds them in. A type with no fragment fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Counts the user's cards from the server's own bankList reply, so the checks see what was
     * stored rather than what the list shows.
     */
    private static int cards(String uid) {
        return new com.google.gson.JsonParser().parse(TestEnv.call("Accountout/bankList", "user_id=" + uid))
                .getAsJsonObject().getAsJsonArray("result").size();
    }

    @Test
    public void assetLogsAreListedByTypeAndPaged() {
        String phone = Me.phone();
        String uid = TestEnv.login(phone);
        JsonArray logs = TestEnv.server().api().state().getAsJsonArray("account_logs");
        // Thirteen logs for one user. Entries 1 to 12 are type 1 with amounts +1.00 to +12.00, and
        // entry 13 is the only type 6. So the type 6 tab has one row and the type 1 tab twelve.
        for (int i = 1; i <= 13; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("user_id", uid);
            l.addProperty("utype", "1");
            l.addProperty("type", i == 13 ? "6" : "1");
            l.addProperty("amount", "+" + i + ".00");
            l.addProperty("remark", "入账" + i);
            l.addProperty("cre_date", "2024-06-01 10:00");
            logs.add(l);
        }
        // The wallet shows the money extra it is given, 78.00, and later passes the same string on
        // to withdrawal.
        YuEActivity wallet = Robolectric.buildActivity(YuEActivity.class, new Intent().putExtra("money", "78.00")).setup().get();
        assertEquals("78.00", ((TextView) wallet.findViewById(R.id.tv_Money)).getText().toString());
        Me.drain();
        Me.click(wallet.findViewById(R.id.tv_yu_e_ming_xi));
        MyAssetActivity a = Me.next(MyAssetActivity.class);
        // Opened from the wallet's detail link, the asset screen starts on page index 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        View points = tab(a, 6);
        View happyTab = tab(a, 1);
        assertTrue(Me.rows((RecyclerView) points.findViewById(R.id.list_content), 1).contains("入账13"));
        RecyclerView happy = happyTab.findViewById(R.id.list_content);
        // The type 1 list pages by ten in descending order. The first page runs from 入账12 down to
        // 入账3. Load more adds 入账2 and 入账1 for twelve rows, and a refresh brings it back to ten.
        assertTrue(Me.rows(happy, 10).startsWith("入账12\n2024-06-01 10:00\n+12.00"));
        SmartRefreshLayout refresh = happyTab.findViewById(R.id.refrensh);
        assertTrue(refresh.autoLoadMore());
        assertTrue(Me.rows(happy, 12).endsWith("入账1\n2024-06-01 10:00\n+1.00\n"));
        assertTrue(refresh.autoRefresh());
        Me.rows(happy, 10);

        // With the wallet still open, its card and withdraw links are checked by the intents they
        // start. Withdrawal gets type 1 and the wallet's money string.
        Me.click(wallet.findViewById(R.id.tv_bank_cards));
        Me.started(BankCardsActivity.class);
        Me.click(wallet.findViewById(R.id.tv_tixian));
        Intent apply = Me.started(ApplyMoneyActivity.class);
        assertEquals(1, apply.getIntExtra("type", 0));
        assertEquals("78.00", apply.getStringExtra("money"));
    }

    @Test
    public void bankCardsAreAddedDeletedAndChosen() {
        String uid = TestEnv.login(Me.phone());
        ActivityController<BankCardsActivity> list = Robolectric.buildActivity(BankCardsActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.list_content);
        Me.drain();
        Me.click(list.get().findViewById(R.id.tv_right_img));
        BankCardAddActivity add = Me.next(BankCardAddActivity.class);
        // Submitting the blank form stops at the first missing field, the name, with a toast.
        Me.click(add.findViewById(R.id.btn_submit));
        Me.toast("请输入姓名");
        set(add, R.id.et_name, "王五");
        set(add, R.id.et_bank_num, "6222000011112222");
        set(add, R.id.et_bank_type, "建设银行");
        set(add, R.id.et_bankAddress, "杭州西湖支行");
        // With name, number, bank and branch filled, the card is added, and confirming the success
        // dialog closes the form.
        Me.click(add.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("添加成功"), "确定");
        assertTrue(add.isFinishing());

        BankCardAddActivity alipay = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        // Choosing the second account type hides the branch row, so only name and account are
        // filled for it.
        Me.click(alipay.findViewById(R.id.ll_type));
        Me.choose("支付宝");
        assertEquals(View.GONE, alipay.findViewById(R.id.ll_kaihuhang).getVisibility());
        set(alipay, R.id.et_name, "王五");
        set(alipay, R.id.et_bank_num, "wangwu@example.com");
        Me.click(alipay.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("添加成功"), "确定");

        // Pausing and resuming the list reloads it, and it must then show both cards.
        list.pause().resume();
        String shown = Me.rows(rows, 2);
        assertTrue(shown, shown.contains("建设银行") && shown.contains("支付宝"));
        // In the normal list a tap asks whether to delete the card. After confirming, one row
        // remains and the server count agrees.
        Me.click(Me.row(rows, 0));
        TestEnv.clickText(Me.dialog("是否删除"), "确定");
        TestEnv.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, cards(uid));

        // In chooser mode the same tap returns the card as the "data" extra with RESULT_OK instead
        // of deleting it, so the server count stays at 1. The kept card is the second one added,
        // so row 0 held the first card, the one deleted.
        BankCardsActivity chooser = Robolectric.buildActivity(BankCardsActivity.class, new Intent().putExtra("isChooser", true)).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.list_content);
        Me.rows(choices, 1);
        Me.click(Me.row(choices, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("wangwu@example.com", ((BankCardBean) shadowOf(chooser).getResultIntent().getSerializableExtra("data")).getCart_no());
        assertEquals(1, cards(uid));
    }

    @Test
    public void aSlowReloadOfTheCardsShowsNoOldRows() {
        String uid = TestEnv.login(Me.phone());
        TestEnv.call("Accountin/addBank", "user_id=" + uid + "&name=王五&cart_no=6222000055556666&bank_name=工商银行&type=0");
        // One card is added through the API before the list opens, so the first load shows one
        // row.
        ActivityController<BankCardsActivity> list = Robolectric.buildActivity(BankCardsActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.list_content);
        assertTrue(Me.rows(rows, 1).contains("工商银行"));
        // With the next bankList reply held, resuming must clear the old row at once rather than
        // keep it until the reply arrives. Releasing the latch lets the same card come back.
        CountDownLatch slow = TestEnv.hold("Accountout/bankList");
        list.pause().resume();
        assertEquals("", Me.rows(rows, 0));
        slow.countDown();
        assertTrue(Me.rows(rows, 1).contains("工商银行"));
    }

    @Test
    public void withdrawalTakesTheChosenCardAndThePayPassword() {
        String phone = Me.phone();
        String uid = TestEnv.login(phone);
        JsonObject u = Me.user(phone);
        // Balance 200.00 and the pay password are set on the user's object before the screen
        // opens.
        u.addProperty("money", "200.00");
        u.addProperty("pay_password", "123456");
        UserInfo.getInstance().setPayPwd(true); // as the Me tab's user-info load keeps it
        TestEnv.call("Accountin/addBank", "user_id=" + uid + "&name=王五&cart_no=6222000033334444&bank_name=农业银行&type=0");
        ApplyMoneyActivity a = Robolectric.buildActivity(ApplyMoneyActivity.class,
                new Intent().putExtra("type", 1).putExtra("money", "200.00")).setup().get();
        set(a, R.id.et_tx_jin_e, "300");
        Me.click(a.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("共计318.00"), "确定");
        Me.started(BankCardsActivity.class); // no card chosen yet: the chooser opens

        // The chooser is built from the recorded intent and a row is tapped. Its result is then
        // delivered to the withdrawal screen, which must show the chosen card number on the
        // button.
        Me.click(a.findViewById(R.id.btn_sel_bank_card));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        BankCardsActivity chooser = Robolectric.buildActivity(BankCardsActivity.class, pick).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.list_content);
        Me.rows(choices, 1);
        Me.click(Me.row(choices, 0));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("6222000033334444", ((TextView) a.findViewById(R.id.btn_sel_bank_card)).getText().toString());

        // With a card chosen, the 318.00 total is checked against the 200.00 balance and refused.
        Me.click(a.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("共计318.00"), "确定");
        Me.toast("余额不足");

        set(a, R.id.et_tx_jin_e, "50");
        // 50 passes the balance check. The keypad first takes a wrong password, which must show
        // the error and leave the screen open, then the right one.
        Me.click(a.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("提现50.00，手续费3.00，共计53.00"), "确定");
        View pad = Me.keypad(a, "000000");
        TestEnv.waitUntil(() -> TestEnv.texts(pad).contains("支付密码错误"));
        Me.keypad(a, "123456");
        TestEnv.clickText(Me.dialog("提现成功！"), "确定");
        assertTrue(a.isFinishing());
        // The stored balance drops by the total, not the amount: 200.00 - 53.00 = 147.00.
        assertEquals("147.00", u.get("money").getAsString());
    }
}
