/*
 * Exercises the browsing-history, favourites and coupon screens against the test server. Each test
 * logs in a fresh user and seeds server state through TestEnv.call. It then builds the screen with
 * Robolectric and reads its RecyclerView through Me.rows, which blocks until the adapter holds
 * exactly the given count. Every check of a started screen is preceded by Me.drain, so Me.started
 * or Me.next sees the intent of that click and not one queued earlier. The favourites test ends by
 * checking both the server's lists and a freshly built screen, so removal is proved on both sides.
 */
package com.callalia.yuandiyoupin.me;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.me.LiuLanJiLuActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.MyCollectActivity;
import com.callalia.yuandiyoupin.core.ui.me.coupon.CouponActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing history and clearing it, favourites of goods and shops, coupons by status. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndFavouritesTest {

    /**
     * Reads the list inside a tab fragment; the fragment must already have its view, otherwise
     * getView returns null and this throws.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.list_content);
    }

    @Test
    public void historyPagesNewestFirstAndClears() {
        String uid = TestEnv.login(Me.phone());
        // Twelve detail views record twelve footprints, two more than the first page of ten, so
        // the one load-more page holds exactly the remaining two rows.
        for (int g = 1; g <= 12; g++) {
            TestEnv.call("Goodsout/detail", "user_id=" + uid + "&goods_id=" + g);
        }
        LiuLanJiLuActivity a = Robolectric.buildActivity(LiuLanJiLuActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        // Newest first: the texts start with the goods viewed last, id 12.
        assertTrue(Me.rows(list, 10).startsWith("厨房湿巾 80抽\n"));
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        // The first load-more brings the last two rows (10 + 2 = 12); the second call returns
        // false because nothing is left to load.
        assertTrue(refresh.autoLoadMore());
        assertTrue(Me.rows(list, 12).contains("抽纸 3层120抽 24包"));
        assertFalse(refresh.autoLoadMore());

        // Drops intents queued while loading so Me.started below checks the one the row click
        // starts.
        Me.drain();
        Me.click(Me.row(list, 0));
        // Row 0 is goods 12, the newest footprint, so its id travels as the goodsId extra.
        assertEquals("12", Me.started(GoodsInfo2Activity.class).getStringExtra("goodsId"));

        // The right-hand title action clears the history; the list must then fall to zero rows.
        Me.click(a.findViewById(R.id.tv_right));
        Me.rows(list, 0);
        // The regex keeps only the array after "list", so an emptied history compares as "[]"
        // whatever other fields the reply carries.
        assertEquals("[]", TestEnv.call("Userout/footprint", "user_id=" + uid).replaceAll(".*\"list\":(\\[[^]]*]).*", "$1"));
    }

    @Test
    public void aSlowRefreshOfTheHistoryShowsNoOldRows() {
        String uid = TestEnv.login(Me.phone());
        TestEnv.call("Goodsout/detail", "user_id=" + uid + "&goods_id=1");
        LiuLanJiLuActivity a = Robolectric.buildActivity(LiuLanJiLuActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        Me.rows(list, 1);
        // Until countDown is called, the refresh's footprint request gets no answer, so the empty
        // list asserted below can only come from the refresh dropping the old row before new data
        // arrives.
        CountDownLatch slow = TestEnv.hold("Userout/footprint");
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh();
        assertEquals("", Me.rows(list, 0));
        slow.countDown();
        // Once released, the single footprint comes back.
        Me.rows(list, 1);
    }

    @Test
    public void favouritesListGoodsAndShopsAndLoseWhatIsRemoved() {
        String uid = TestEnv.login(Me.phone());
        // Type 1 saves goods 3 and type 2 saves shop 2, one entry for each tab.
        TestEnv.call("Favoritesin/editFavorite", "user_id=" + uid + "&type=1&fav_id=3");
        TestEnv.call("Favoritesin/editFavorite", "user_id=" + uid + "&type=2&fav_id=2");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Tab 0 lists saved goods and tab 1 saved shops, matching the two favourites above.
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        assertTrue(Me.rows(list(tabs.get(0)), 1).contains("烟台红富士苹果"));
        assertTrue(Me.rows(list(tabs.get(1)), 1).contains("鲜果铺"));

        Me.drain();
        Me.click(Me.row(list(tabs.get(0)), 0));
        GoodsInfo2Activity goods = Me.next(GoodsInfo2Activity.class);
        assertEquals("3", goods.getIntent().getStringExtra("goodsId"));
        // The goods page marks ivCollect selected once it has loaded the saved state; tapping
        // ly_collect then removes the favourite and clears the mark.
        TestEnv.waitUntil(() -> goods.findViewById(R.id.ivCollect) != null && goods.findViewById(R.id.ivCollect).isSelected());
        Me.click(goods.findViewById(R.id.ly_collect));
        TestEnv.waitUntil(() -> !goods.findViewById(R.id.ivCollect).isSelected());

        Me.click(Me.row(list(tabs.get(1)), 0));
        ShopDetailActivity shop = Me.next(ShopDetailActivity.class);
        assertEquals("鲜果铺", shop.getIntent().getStringExtra("shopName"));
        // the shop page does not show the saved state: its star starts empty, a second tap removes
        Me.click(shop.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(() -> shop.findViewById(R.id.iv_collect).isSelected());
        Me.click(shop.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(() -> !shop.findViewById(R.id.iv_collect).isSelected());

        // A new collect screen reloads both tabs; waiting for both adapters makes sure the loads
        // have answered before the server is queried.
        MyCollectActivity again = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        List<Fragment> now = again.getSupportFragmentManager().getFragments();
        TestEnv.waitUntil(() -> list(now.get(0)).getAdapter() != null && list(now.get(1)).getAdapter() != null);
        assertTrue(TestEnv.call("Favoritesout/favorites", "user_id=" + uid + "&type=1").contains("\"result\":[]"));
        assertTrue(TestEnv.call("Favoritesout/favorites", "user_id=" + uid + "&type=2").contains("\"result\":[]"));
        Me.rows(list(now.get(0)), 0);
        Me.rows(list(now.get(1)), 0);
    }

    @Test
    public void couponsAreSortedByStatusAndUsableOnesLeadToShopping() {
        String uid = TestEnv.login(Me.phone());
        // Two coupons are received: one usable, which lands in tab 0, and one that lands in tab 2,
        // while tab 1 stays empty.
        TestEnv.call("Couponin/couponList", "user_id=" + uid + "&coupon_id=1");
        TestEnv.call("Couponin/couponList", "user_id=" + uid + "&coupon_id=4");
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        String usable = Me.rows(list(tabs.get(0)), 1);
        assertTrue(usable, usable.contains("满99元可用") && usable.contains("悦享生活馆"));
        Me.rows(list(tabs.get(1)), 0);
        assertTrue(Me.rows(list(tabs.get(2)), 1).contains("2023-01-01至2023-12-31"));

        Me.drain();
        // The receive button on a usable coupon finishes the coupon screen and returns to the main
        // screen.
        Me.click(Me.row(list(tabs.get(0)), 0).findViewById(R.id.tv_receive));
        assertTrue(a.isFinishing());
        // The bit test passes whatever other flags are set, as long as CLEAR_TOP is among them.
        assertTrue((Me.started(MainActivity.class).getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
