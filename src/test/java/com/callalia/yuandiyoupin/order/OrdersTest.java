/*
 * Robolectric tests of the buyer's order screens, run against the test server. They cover the
 * OrderActivity tab lists with paging, cancelling, paying, confirming receipt and deleting; the
 * order detail with its per-goods buttons; and writing a comment with a cropped picture. Each test
 * first calls buyer with its own phone number, sets up orders through Fx's routes, then drives the
 * screens and checks both the views and the order rows in the server's state. TestEnv.hold delays
 * one route until its latch is counted down, which lets a test act while that request is still in
 * flight.
 */
package com.callalia.yuandiyoupin.order;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.buy.PlacePayActivity;
import com.callalia.yuandiyoupin.core.ui.me.order.*;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static com.callalia.yuandiyoupin.order.Fx.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My orders (OrderActivity tabs), the order detail with its per-goods actions, and the comment. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** The list on tab index of an OrderActivity opened for status, once it holds rows (-1: any). */
    static RecyclerView tab(int status, int index, int rows) {
        // status selects the opening filter; tab(1, 1, 10) opens status 1 and returns page 1's
        // list once it holds exactly 10 rows.
        return list(open(OrderActivity.class, new Intent().putExtra("status", status)), index, rows);
    }

    static RecyclerView list(OrderActivity a, int index, int rows) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The list is looked up inside the page fragment's view, so both the page switch and that
        // view must exist first.
        TestEnv.waitUntil(() -> pager.getCurrentItem() == index && pages.getItem(index).getView() != null);
        RecyclerView list = pages.getItem(index).getView().findViewById(R.id.list_content);
        // rows below 0 accepts any non-empty list; otherwise the count must match exactly, so a
        // list that has not yet reached rows keeps the wait going.
        TestEnv.waitUntil(() -> rows < 0 ? list.getAdapter().getItemCount() > 0 : list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View goods(RecyclerView shops, int row) {
        // The nested goods list of the first shop row; row picks one goods in it.
        return item((RecyclerView) item(shops, 0).findViewById(R.id.list_goods), row);
    }

    @Test
    public void listPagingCancelPayReceiveAndDelete() throws Exception {
        buyer("13900001401");
        String first = order("1");
        // Eleven unpaid orders: the first page shows ten, and the load-more below brings the
        // eleventh, which the assertion shows is first.
        for (int i = 0; i < 10; i++) order("1");
        RecyclerView unpaid = tab(1, 1, 10);
        ((SmartRefreshLayout) unpaid.getParent()).autoLoadMore();
        TestEnv.waitUntil(() -> unpaid.getAdapter().getItemCount() == 11);
        // tv_1 on an unpaid row cancels the order after the dialog is confirmed.
        item(unpaid, 10).findViewById(R.id.tv_1).performClick();
        tapDialog("确定");
        TestEnv.waitUntil(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", str(row("orders", first), "order_status"));
        // The controller is kept so that this list can be paused and resumed below.
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("status", 1)).setup();
        RecyclerView list = list(orders.get(), 1, 10);
        item(list, 0).findViewById(R.id.tv_4).performClick();
        // tv_4 on an unpaid row opens the pay screen with the order in the makeOrderBean extra.
        MakeOrderBean bean = (MakeOrderBean) next((Activity) list.getContext(), PlacePayActivity.class).getSerializableExtra("makeOrderBean");
        assertEquals("39.90", bean.getTotal_commodity_price());
        // cancelled on its detail screen, the order leaves the list behind it
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("order_id", bean.getOrder_id()));
        TestEnv.waitUntil(() -> "等待付款".equals(text(info.findViewById(R.id.tvOrderStatus))));
        // tv1 on an unpaid detail is the cancel, checked by the loop below.
        info.findViewById(R.id.tv1).performClick();
        while (!"4".equals(str(row("orders", bean.getOrder_id()), "order_status"))) Thread.sleep(5);   // cancelled on the server
        // While the api object's monitor is held, server work that locks the same object waits, so
        // the list's reload and the detail's refresh are pending together; the list must still end
        // at 9 rows, not with duplicates.
        synchronized (TestEnv.server().api()) {   // a slow server: back on the list, it reloads beside the detail's refresh event
            orders.pause().resume();
            settle();
        }
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 9);
        settle();
        // Checked again after settling, so a late second load that changes the count after it
        // reached 9 is caught.
        assertEquals(9, list.getAdapter().getItemCount());
        // shipped by the merchant: confirm receipt, then delete it on the finished tab
        String oid = order("6");
        pay(oid);
        ship(oid);
        // The shipped order is the only row on page 3; tv_4 there confirms receipt, and the order
        // then reaches status 3.
        item(tab(3, 3, 1), 0).findViewById(R.id.tv_4).performClick();
        tapDialog("确定");
        TestEnv.waitUntil(() -> "3".equals(str(row("orders", oid), "order_status")));
        // -1 because any non-empty list will do on the finished page.
        RecyclerView done = tab(4, 4, -1);
        item(done, 0).findViewById(R.id.tv_4).performClick();
        tapDialog("确定");
        // Deleting only marks the row with a deleted field, so row still finds it.
        TestEnv.waitUntil(() -> row("orders", oid).has("deleted"));
    }

    @Test
    public void detailAndPerGoodsActions() {
        buyer("13900001402");
        // Two goods in one order, so each has its own receipt button and the order finishes only
        // after both.
        String oid = order("6", "8");
        pay(oid);
        ship(oid);
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("order_id", oid));
        TestEnv.waitUntil(() -> "卖家已发货".equals(text(info.findViewById(R.id.tvOrderStatus))));
        assertEquals("幸福积分", text(info.findViewById(R.id.tvPayMethod)));
        assertEquals("￥244.00", text(info.findViewById(R.id.tvTotalPrice)));
        RecyclerView shops = info.findViewById(R.id.list_content);
        assertEquals("查看物流", text(goods(shops, 0).findViewById(R.id.tv_1)));
        goods(shops, 0).findViewById(R.id.tv_1).performClick();
        // Two seconds of main-looper time let delayed work run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("SF" + oid, ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The logistics page opened is a web page whose url ends in the tracking number.
        assertTrue(next(info, WebToolsActivity.class).getStringExtra("url").endsWith("SF" + oid));
        // Receipt of the first goods only gives the partly-received status.
        goods(shops, 0).findViewById(R.id.tv_2).performClick();
        TestEnv.waitUntil(() -> "部分商品已收货".equals(text(info.findViewById(R.id.tvOrderStatus))));
        assertEquals("申请售后", text(goods(shops, 0).findViewById(R.id.tv_1)));
        goods(shops, 0).findViewById(R.id.tv_1).performClick();
        assertEquals(oid + "-1", next(info, AfterSaleActivity.class).getStringExtra("id"));
        goods(shops, 0).findViewById(R.id.tv_2).performClick();
        Intent comment = next(info, OrderCommentActivity.class);
        // Both extras are joined so that one assertion checks goods_id 6 and type 0.
        assertEquals("6/0", comment.getStringExtra("goods_id") + "/" + comment.getStringExtra("type"));
        goods(shops, 1).findViewById(R.id.tv_2).performClick();
        // Receiving the second goods finishes the order: server status 3, and tv1 turns into the
        // delete button.
        TestEnv.waitUntil(() -> "已完成".equals(text(info.findViewById(R.id.tvOrderStatus))));
        assertEquals("3", str(row("orders", oid), "order_status"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv1).getVisibility());
        assertEquals("删除订单", text(info.findViewById(R.id.tv1)));
    }

    @Test
    public void detailButtonsBeforeTheDetailLoadedDoNothing() {
        buyer("13900001404");
        String oid = order("6");
        // The detail route is held, so tv1 and tv2 are clicked before the screen has any order
        // data.
        CountDownLatch slow = TestEnv.hold("Orderout/orderDetail");
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("order_id", oid));
        info.findViewById(R.id.tv1).performClick();
        info.findViewById(R.id.tv2).performClick();
        slow.countDown();
        TestEnv.waitUntil(() -> "等待付款".equals(text(info.findViewById(R.id.tvOrderStatus))));
        // Read directly rather than through next, because here nothing should have started.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void refreshEventReloadsTheSameOrder() {
        buyer("13900001405");
        String oid = order("6");
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("order_id", oid));
        TestEnv.waitUntil(() -> "等待付款".equals(text(info.findViewById(R.id.tvOrderStatus))));
        pay(oid);
        // The bus event alone makes the screen load the order again; the status changes only
        // because the order was paid on the server in the meantime.
        RxBus.getDefault().post(6, 6);
        TestEnv.waitUntil(() -> "等待发货".equals(text(info.findViewById(R.id.tvOrderStatus))));
    }

    @Test
    public void aSlowRefreshOfTheOrdersShowsNoOldRows() {
        buyer("13900001406");
        order("6");
        RecyclerView unpaid = tab(1, 1, 1);
        item(unpaid, 0);
        // The refresh is held, so while it is pending position 0 must have no view holder; the
        // list drops its old rows before the new data arrives.
        CountDownLatch slow = TestEnv.hold("Orderout/orderList");
        ((SmartRefreshLayout) unpaid.getParent()).autoRefresh();
        assertNull(unpaid.findViewHolderForAdapterPosition(0));
        slow.countDown();
        // Once released, the reloaded row appears again.
        item(unpaid, 0);
    }

    @Test
    public void commentWithImage() throws Exception {
        buyer("13900001403");
        // Two orders are finished, so after one is reviewed the other is still left on page 4.
        String oid = order("6"), other = order("6");
        for (String o : new String[]{oid, other}) {
            pay(o);
            ship(o);
            // Receipt is confirmed through the route directly instead of through a screen.
            call("Orderin/takeDelivery", "order_id=" + o);
        }
        OrderCommentActivity screen = open(OrderCommentActivity.class, new Intent()
                .putExtra("goods_id", "6").putExtra("order_id", oid).putExtra("type", "0"));
        // An empty comment only toasts and submits nothing.
        screen.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // a picture from the gallery, cropped and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_upload).performClick();
        tapDialog("从相册选择");
        // The gallery intent is taken without a class check; only its result matters.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG, so the cropper has a file it can decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = next(screen, UCropActivity.class);
        // The crop screen actually runs, and its result code and intent are fed back to the
        // comment screen.
        UCropActivity cropper = open(UCropActivity.class, crop);
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        RecyclerView images = screen.findViewById(R.id.list_upload);
        TestEnv.waitUntil(() -> images.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.et_pj_content)).setText("质量很好");
        screen.findViewById(R.id.btn_submit).performClick();
        tapDialog("确定");
        assertTrue(screen.isFinishing());
        // The newest comment row is the one just submitted; its image path must contain /uploads/.
        JsonArray all = TestEnv.server().api().state().getAsJsonArray("comments");
        JsonObject last = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("质量很好", str(last, "content"));
        assertTrue(last.getAsJsonArray("images").get(0).getAsString().contains("/uploads/"));
        // reviewed, the order leaves 待评价; the other finished order stays
        RecyclerView toReview = tab(4, 4, 1);
        // Settled and counted again, so the reviewed order does not come back in a late reload.
        settle();
        assertEquals(1, toReview.getAdapter().getItemCount());
    }
}
