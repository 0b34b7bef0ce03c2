/*
 * Drives the after-sale screens through the Fx helpers, which register a buyer, create and move
 * orders on through server calls, open activities and settle the main looper. Each test builds the
 * after-sale state on the server, sometimes sets refund_status directly on the live refund record
 * to act for customer service or the shop, then opens the screen the after-sale tab's first row
 * starts and checks what it shows and how its submit changes the record. refund and received both
 * rely on uid, which buyer sets.
 */
package com.callalia.yuandiyoupin.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.core.ui.me.order.*;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.callalia.yuandiyoupin.order.Fx.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** After-sale: apply, the request under review, return and exchange with tracking, the shop's re-shipment, refund detail, the list. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** The buyer's latest after-sale record on the stand-in. */
    private static JsonObject refund() {
        // Walks the whole array and keeps the last match, so the result is the buyer's most recent
        // request; it is null when there is none.
        JsonObject last = null;
        for (JsonElement e : TestEnv.server().api().state().getAsJsonArray("refunds")) {
            if (uid.equals(str(e.getAsJsonObject(), "user_id"))) last = e.getAsJsonObject();
        }
        return last;
    }

    /** A received line of goods 6 with an after-sale request of the type, moved on by customer service to status. */
    private static JsonObject received(String type, String status) {
        // The order is paid, shipped and taken delivery of before the request, the path a received
        // line goes through.
        String oid = order("6");
        pay(oid);
        ship(oid);
        call("Orderin/takeDelivery", "order_id=" + oid);
        call("Orderin/refundApply", "order_goods_id=" + oid + "-1&refund_type=" + type + "&refund_reason=" + enc("商品质量问题"));
        // Setting the status on the live record means the next screen read sees it without any
        // server call.
        refund().addProperty("refund_status", status);
        return refund();
    }

    /** Taps the first row of the after-sale tab and opens the screen it starts. */
    private static <T extends Activity> T fromList(RecyclerView list, Class<T> c) {
        // Reaches the first goods row inside the first order row's own list and taps its ly_1
        // area.
        item((RecyclerView) item(list, 0).findViewById(R.id.list_goods), 0).findViewById(R.id.ly_1).performClick();
        // The list's context is the activity that started the screen, so next takes the intent for
        // class c from it.
        T screen = open(c, next((Activity) list.getContext(), c));
        settle();
        return screen;
    }

    private static <T extends Activity> T fromList(Class<T> c) {
        return fromList(OrdersTest.tab(6, 5, 1), c);
    }

    @Test
    public void applyUnderReviewAndTheListsLastPage() throws Exception {
        buyer("13900001501");
        user().addProperty("money", "5000.00");
        String[] goods = {"1", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
        String oid = order(goods);
        pay(oid);
        for (int i = 2; i <= goods.length; i++) {
            call("Orderin/refundApply", "order_goods_id=" + oid + "-" + i + "&refund_type=1&refund_reason=" + enc("不想要了"));
        }
        AfterSaleActivity apply = open(AfterSaleActivity.class, new Intent().putExtra("id", oid + "-1"));
        apply.findViewById(R.id.tv_submit).performClick();
        settle();
        // Submitting without a reason is refused with a toast.
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.tv_reason).performClick();
        tapDialog("2.商品质量问题");
        assertEquals("商品质量问题", text(apply.findViewById(R.id.tv_reason)));
        ((EditText) apply.findViewById(R.id.et_description)).setText("有划痕");
        Thread.sleep(1000);
        apply.findViewById(R.id.tv_submit).performClick();
        tapDialog("确定");
        assertTrue(apply.isFinishing());
        // Status 1 is the request under review, which the detail screen later shows.
        assertEquals("1", str(refund(), "refund_status"));
        RecyclerView list = OrdersTest.tab(6, 5, 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The first page holds ten of the eleven requests, so one more load brings the eleventh.
        assertTrue(refresh.autoLoadMore());
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        settle();
        // After the eleventh row the layout refuses a further load.
        assertFalse(refresh.autoLoadMore());
        // a pull-to-refresh and a detail screen's refresh event while the server is slow: page 1 replaces the rows
        synchronized (TestEnv.server().api()) {
            refresh.autoRefresh();
            RxBus.getDefault().post(3, 6);
            settle();
        }
        // Both reloads return page 1, and the count settles at 10 rather than 20, so the second
        // reply replaced the rows instead of adding to them.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        settle();
        // Checked again after settling, so no late reply has added rows.
        assertEquals(10, list.getAdapter().getItemCount());
        String shown = TestEnv.texts(fromList(list, ReturnInfoActivity.class).getWindow().getDecorView());
        assertTrue(shown.contains("等待客服审核") && shown.contains("有划痕"));
    }

    @Test
    public void returnWithTrackingThenRefunded() throws Exception {
        buyer("13900001502");
        // Refund type 1 is a return; status 2 is the state in which the screen asks for the
        // buyer's tracking.
        JsonObject r = received("1", "2");
        ReturnInfoReturnedActivity back = fromList(ReturnInfoReturnedActivity.class);
        back.findViewById(R.id.tv_search).performClick();
        settle();
        // With the company empty the toast repeats the field's own hint.
        assertEquals(((EditText) back.findViewById(R.id.et_express_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.et_express_name)).setText("顺丰速运");
        ((EditText) back.findViewById(R.id.et_single_number)).setText("SF900");
        Thread.sleep(1000);
        back.findViewById(R.id.tv_search).performClick();
        tapDialog("确定");
        // Submitting sets status 4 and stores the tracking number on the record.
        assertEquals("4", str(r, "refund_status"));
        assertEquals("SF900", str(r, "user_tracking_number"));
        // the shop has the goods back: the tracking stays shown and locked
        r.addProperty("refund_status", "6");
        // Status 6 reopens the return screen with the tracking shown, locked and without its
        // submit button.
        ReturnInfoReturnedActivity locked = fromList(ReturnInfoReturnedActivity.class);
        assertEquals("SF900", text(locked.findViewById(R.id.et_single_number)));
        assertFalse(locked.findViewById(R.id.et_single_number).isEnabled());
        assertEquals(View.GONE, locked.findViewById(R.id.tv_search).getVisibility());
        r.addProperty("refund_status", "9");
        ReturnInfoRefundActivity done = fromList(ReturnInfoRefundActivity.class);
        assertTrue(TestEnv.texts(done.getWindow().getDecorView()).contains("退款完成"));
        // Status 9 opens the refund screen with the refunded amount.
        assertEquals("￥199.00", text(done.findViewById(R.id.tvRefundAmount)));
    }

    @Test
    public void exchangeWithTrackingAndAddressThenConfirmReshipment() throws Exception {
        buyer("13900001503");
        // Refund type 2 is an exchange, which also needs a delivery address.
        JsonObject r = received("2", "2");
        ReturnInfoExchangeActivity ex = fromList(ReturnInfoExchangeActivity.class);
        ((EditText) ex.findViewById(R.id.etExpressName)).setText("中通快递");
        ((EditText) ex.findViewById(R.id.etSingleNumber)).setText("ZT900");
        ex.findViewById(R.id.tvSearch).performClick();
        settle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        ex.findViewById(R.id.tvAddress).performClick();
        Intent pick = next(ex, AddressActivity.class);
        AddressActivity chooser = open(AddressActivity.class, pick);
        item((RecyclerView) chooser.findViewById(R.id.list_content), 0).performClick();
        // Robolectric does not deliver activity results by itself, so the chooser's result is
        // handed to the exchange screen.
        shadowOf(ex).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(View.VISIBLE, ex.findViewById(R.id.lyAddress).getVisibility());
        Thread.sleep(1000);
        ex.findViewById(R.id.tvSearch).performClick();
        tapDialog("确定");
        assertEquals("4", str(r, "refund_status"));
        // The chosen address is stored on the record under user_address.
        assertTrue(str(r.getAsJsonObject("user_address"), "address").endsWith("体育西路9号"));
        // the shop sends the new goods
        r.addProperty("refund_status", "6");
        r.addProperty("shop_express", "韵达快递");
        r.addProperty("shop_tracking_number", "YD900");
        // With status 6 and the shop's tracking set, the list opens the shop re-shipment screen.
        ShopReturnActivity shipped = fromList(ShopReturnActivity.class);
        assertEquals("YD900", text(shipped.findViewById(R.id.tv_single_number)));
        shipped.findViewById(R.id.tv_search).performClick();
        tapDialog("确定");
        // Confirming receipt of the new goods moves the request to status 7.
        assertEquals("7", str(r, "refund_status"));
    }
}
