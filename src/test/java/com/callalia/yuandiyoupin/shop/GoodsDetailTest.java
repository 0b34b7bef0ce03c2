/*
 * Drives GoodsInfo2Activity through Robolectric against the test server's seeded goods. It checks
 * the goods tab's fields, its dialogs, the screens its buttons start, cart and favourite writes,
 * coupons and review paging. Each test calls open(), which stores the activity and its goods-tab
 * view in fields that text(), click() and buy() read. Those helpers are therefore valid only after
 * open() and always follow the latest call. Writes made through the screen are checked by reading
 * the server state with db(). Tests that log in take a fresh user from login(), so their rows can
 * be told apart from other tests' rows.
 */
package com.callalia.yuandiyoupin.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsCnDialog;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsCouponDialog;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsEvaluateFragment;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfoFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail (GoodsInfo2Activity with its goods, detail and review tabs). */
public class GoodsDetailTest extends ShopBase {
    /**
     * Set by the latest open() and replaced on every call, so views taken from an earlier activity
     * are stale after reopening.
     */
    private GoodsInfo2Activity a;
    /**
     * Root view of the GoodsInfoFragment tab inside a; text() and click() look up ids only under
     * it.
     */
    private View info;

    /**
     * Builds the activity with goodsId as its extra and runs it through setup. It then waits until
     * the goods name is filled and the bottom buy button has a listener, because both appear only
     * once the detail reply is applied. The failure test builds the activity itself and waits on
     * toasts instead.
     */
    private void open(String goodsId) {
        a = Robolectric.buildActivity(GoodsInfo2Activity.class, new Intent().putExtra("goodsId", goodsId)).setup().get();
        info = tab(a, GoodsInfoFragment.class);
        TestEnv.waitUntil(() -> text(R.id.tv_goods_name).length() > 0 && buy().hasOnClickListeners());
    }

    /** The bottom bar's buy button (a review row has a tv_buy_goods too). */
    private View buy() {
        // Starting the lookup from tv_add_shop_car's parent keeps it inside the bottom bar, so it
        // cannot match a tv_buy_goods found earlier in the view tree.
        return ((View) a.findViewById(R.id.tv_add_shop_car).getParent()).findViewById(R.id.tv_buy_goods);
    }

    private String text(int id) {
        return text(info, id);
    }

    private void click(int id) {
        info.findViewById(id).performClick();
    }

    @Test
    public void showsGoodsOpensShopCallsAndShares() {
        // Goods 2 belongs to a shop and has postage and specs, so ly_gg is shown. Goods 1 below
        // covers the free-postage text, the hidden spec row and a shop tap that only shows a
        // toast.
        open("2");
        assertEquals("纯棉短袖T恤", text(R.id.tv_goods_name));
        assertEquals("￥99.00", text(R.id.tvDanmaiPrice));
        assertEquals("已售88", text(R.id.tvHasSale));
        assertEquals("邮费8.00", text(R.id.tvYoufei));
        assertEquals("悦享生活馆", text(R.id.tv_shop_name));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_gg).getVisibility());
        // The banner's first child is its pager. Measuring it at 1000x400 makes it create page
        // views, so its first page can be tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // image preview
        a.findViewById(R.id.xianx).performClick();
        assertEquals("分享成功", toast());
        a.findViewById(R.id.iv_kefu).performClick();
        // getNextStartedActivity consumes the dial intent, so the next() call below sees only the
        // shop screen.
        assertEquals("tel:02012345671", shadowOf(a).getNextStartedActivity().getData().toString());
        click(R.id.tv_shop);
        assertEquals("1", next(a, "ShopDetailActivity").getStringExtra("shopId"));

        // Reopening replaces a and info, so the rest of the test reads goods 1's screen.
        open("1");
        assertEquals("包邮", text(R.id.tvYoufei));
        assertEquals(View.GONE, info.findViewById(R.id.ly_gg).getVisibility());
        click(R.id.tv_shop);
        assertEquals("平台自营，不能查看店铺", toast());
    }

    @Test
    public void buttonsOfGoodsThatFailedToLoadDoNothing() {
        // Goods 404 is missing on the server, so open() is not used: its wait on the goods name
        // would not be met.
        a = Robolectric.buildActivity(GoodsInfo2Activity.class, new Intent().putExtra("goodsId", "404")).setup().get();
        info = tab(a, GoodsInfoFragment.class);
        TestEnv.waitUntil(() -> ShadowToast.shownToastCount() >= 2); // the screen's and the goods tab's detail requests
        assertEquals("商品不存在或已下架", toast());
        // Taps share in the title bar, share in the goods tab and the quantity plus button with no
        // goods loaded. The test passes as long as none of these taps throws.
        for (View v : new View[]{a.findViewById(R.id.xianx), info.findViewById(R.id.ly_share), info.findViewById(R.id.btn_add_1)}) {
            v.performClick();
            idle(); // bound buttons take one tap a frame
        }
    }

    @Test
    public void rowsSayWhatTheyShowAndOpen() {
        // Goods 3 is the seeded goods whose shop card, coupon row and service row are checked
        // here.
        open("3");
        View fans = info.findViewById(R.id.tv_fans_num);
        // As the other assertions here show, texts() ends each text with a newline. This check
        // therefore requires the fans label and its number to be the last two texts of their row.
        assertTrue(TestEnv.texts((View) fans.getParent()).endsWith("粉丝\n" + text(R.id.tv_fans_num) + "\n"));
        assertTrue(text(R.id.tv_fans_num).matches("\\d+"));
        assertSame(info.findViewById(R.id.ly3), info.findViewById(R.id.list_content).getParent()); // the shop's goods, in the shop card
        assertEquals("优惠券\n领取优惠券\n", TestEnv.texts(info.findViewById(R.id.ly_yhq)));
        assertEquals("服务\n服务承诺\n", TestEnv.texts((View) info.findViewById(R.id.tv_label).getParent()));
        // The service label opens a GoodsCnDialog. It lists each promise as a bulleted title
        // followed by its body, with the entries separated by blank lines.
        click(R.id.tv_label);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GoodsCnDialog && sheet.isShowing());
        assertTrue(TestEnv.texts(sheet.getWindow().getDecorView()).startsWith("服务承诺\n· 产地直发\n\n烟台果园现摘现发\n\n"
                + "· 坏果包赔\n\n收货后48小时内坏果按个包赔\n\n· 顺丰冷链\n\n全程冷链配送"));
        // The review header row is expected to hold only its title text.
        assertEquals("评价\n", TestEnv.texts((View) info.findViewById(R.id.ly_more_evaluate).getParent()));
    }

    @Test
    public void specDialogQuantityAndAddToCart() {
        // A fresh user keeps this test's cart rows apart from other tests' rows in the shared
        // server state.
        String uid = login();
        open("2");
        // Plus, plus, minus moves the count from 1 to 3 and back to 2. The spec dialog opened
        // below must carry that 2 over.
        click(R.id.btn_add_1);
        click(R.id.btn_add_1);
        click(R.id.btn_desc);
        assertEquals("2", text(R.id.tvNum1));
        a.findViewById(R.id.tv_add_shop_car).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("2", text(d.getWindow().getDecorView(), R.id.tv_num_1));
        // pick(d, g, i) taps option i of group g. Choosing only in group 1 leaves group 0 unset,
        // so buying is refused with the choose-spec toast.
        pick(d, 1, 0);
        d.findViewById(R.id.tv_buy_now).performClick();
        assertEquals("请选择商品规格", toast());
        pick(d, 0, 1);
        // Stock and price for the chosen pair arrive asynchronously, so the test waits before
        // reading the price.
        TestEnv.waitUntil(() -> text(d.getWindow().getDecorView(), R.id.tv_sel_shuliang).equals("库存：15"));
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_price).contains("65"));
        d.findViewById(R.id.tv_buy_now).performClick();
        TestEnv.waitUntil(() -> "加入成功".equals(toast()));
        assertFalse(d.isShowing());
        assertTrue(text(R.id.tvGg).contains("黑色"));
        // Sums this user's cart quantities. Any row whose spec is not 12_21 adds 100, so a stray
        // row pushes n far from the expected 2.
        int n = 0;
        for (JsonElement e : db().getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (uid.equals(c.get("user_id").getAsString())) n += c.get("goods_spec_id").getAsString().equals("12_21") ? c.get("goods_num").getAsInt() : 100;
        }
        assertEquals(2, n);
    }

    @Test
    public void buyNowOpensPlaceOrderWithTheGoods() {
        open("1");
        // Buying while logged out starts LoginActivity. next() consumes that intent, so the later
        // next() sees only PlaceOrderActivity.
        buy().performClick();
        next(a, "LoginActivity");
        login();
        // One plus tap raises the quantity from 1 to 2, which is the goods_num sent below. Goods 1
        // has no spec, so cart_id and goods_spec_id are sent empty, with order type 0.
        click(R.id.btn_add_1);
        buy().performClick();
        Intent i = next(a, "PlaceOrderActivity");
        assertEquals("[{\"goods_id\":\"1\",\"cart_id\":\"\",\"goods_num\":\"2\",\"goods_spec_id\":\"\"}]", i.getStringExtra("goods"));
        assertEquals("0", i.getStringExtra("type"));
        assertEquals("", i.getStringExtra("group_order_id"));
    }

    @Test
    public void buyNowPricesAFlashGoodsAsItIsOrdered() {
        login();
        // For goods 6 the order type is 2, and the buyInfo passed to the order screen already
        // carries the commodity total.
        open("6");
        buy().performClick();
        Intent i = next(a, "PlaceOrderActivity");
        assertEquals("2", i.getStringExtra("type"));
        assertEquals("129.00", ((BuyInfoResultBean) i.getSerializableExtra("buyInfo")).getTotal_commodity_price());
    }

    @Test
    public void favouriteToggleIsKept() {
        String uid = login();
        open("5");
        assertFalse(info.findViewById(R.id.ivCollect).isSelected());
        // The star's selected state changes only after the server replies, so the test waits for
        // it instead of asserting at once.
        click(R.id.ly_collect);
        View star = info.findViewById(R.id.ivCollect);
        TestEnv.waitUntil(star::isSelected);
        // Reopening the same goods reads the favourite state back from the server, which shows the
        // toggle was kept.
        open("5");
        View again = info.findViewById(R.id.ivCollect);
        assertTrue(again.isSelected());
        click(R.id.ly_collect);
        TestEnv.waitUntil(() -> !again.isSelected());
        // After the second toggle, no favourites row is left for this user.
        assertFalse(db().getAsJsonArray("favorites").toString().contains("\"user_id\":\"" + uid + "\""));
    }

    @Test
    public void couponsListAndTakeOnce() {
        login();
        open("3");
        // The coupon dialog appears only after its list loads, so the test waits on the dialog's
        // type.
        click(R.id.ly_yhq);
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GoodsCouponDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView coupons = d.findViewById(R.id.list_content);
        assertEquals(3, coupons.getAdapter().getItemCount()); // the shop's own and the platform's
        assertTrue(TestEnv.texts(row(coupons, 0)).contains("鲜果铺优惠券"));
        // Taking a coupon closes the dialog. Tapping the same row after reopening must give the
        // already-taken toast instead of a second coupon.
        tap(coupons, 1);
        TestEnv.waitUntil(() -> !d.isShowing());
        click(R.id.ly_yhq);
        // The reopened dialog is the same instance d, so coupons still refers to its list.
        TestEnv.waitUntil(d::isShowing);
        tap(coupons, 1);
        TestEnv.waitUntil(() -> "您已领取过该优惠券".equals(toast()));
    }

    @Test
    public void reviewsPageUpToTheLastPage() {
        // One copy of goods 7 under a fresh category gives a new goods id, so the only comments it
        // has are the 12 added here.
        String gid = goodsOf(category("7", 1, "0"), 1);
        // Server state is written under the api lock so the write cannot interleave with a request
        // being served.
        synchronized (TestEnv.server().api()) {
            for (int i = 1; i <= 12; i++) {
                db().getAsJsonArray("comments").add(new JsonParser().parse("{goods_id:'" + gid + "',user_id:'2',content:'评价" + i
                        + "',service_attitude:'4',spec_name:'',time:'2024-05-02 12:00',images:[]}"));
            }
        }
        open(gid);
        View reviews = tab(a, GoodsEvaluateFragment.class);
        RecyclerView list = reviews.findViewById(R.id.list_content);
        // The first load stops at 10 reviews; load-more then fetches the remaining 2, for 12 in
        // all.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(((SmartRefreshLayout) reviews.findViewById(R.id.refrensh)).autoLoadMore());
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(TestEnv.texts(row(list, 11)).contains("评价1"));
    }
}
