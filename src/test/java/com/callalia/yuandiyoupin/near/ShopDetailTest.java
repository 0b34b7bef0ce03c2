/*
 * Exercises the shop detail screen and its three tab fragments (intro, goods, reviews) against the
 * test server. open builds the screen through its whole lifecycle, while openHeld creates it, lets
 * the banner's shopDetail request through, then holds the next shopDetail and shopComment replies
 * on a latch, so tests can tap or destroy the screen before data lands. tab finds a fragment's
 * view by class in the activity's fragment manager and list finds the list_content RecyclerView
 * inside it. The tests check the intents for dialling, the map, the pay screen and a shop image
 * page, paging and refresh of goods and reviews, row recycling in reviews, and favourites recorded
 * in the server's state.
 */
package com.callalia.yuandiyoupin.near;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldadapter.near.ShopPJAdapter;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopPJBean;
import com.callalia.yuandiyoupin.core.ui.near.PingjiaShopFragment;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopIntroduceFragment;
import com.callalia.yuandiyoupin.core.ui.near.ShopMapActivity;
import com.callalia.yuandiyoupin.core.ui.near.StoreAboutGoodsFragment;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import static com.callalia.yuandiyoupin.near.NearKit.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop detail: intro, goods and reviews tabs with paging, call, map, favourite. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    /**
     * Set by open, openHeld or a test itself; tab, list and shows read it.
     */
    private ShopDetailActivity detail;

    private void open(String shopId, String name) {
        NearKit.start(23.1325, 113.3300);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        i.putExtra("shopId", shopId);
        i.putExtra("shopName", name);
        detail = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
    }

    /** Opens shop 2 with the intro tab's and the reviews tab's replies held back by the latch. */
    private ActivityController<ShopDetailActivity> openHeld(CountDownLatch held) {
        NearKit.start(23.1325, 113.3300);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        ActivityController<ShopDetailActivity> c = Robolectric.buildActivity(ShopDetailActivity.class,
                i.putExtra("shopId", "2").putExtra("shopName", "鲜果铺"));
        // A latch already at zero lets the banner's request pass at once; the wait below sees the
        // key disappear once the server has used the entry.
        TestEnv.server().hold.put("Shopout/shopDetail", new CountDownLatch(0)); // the banner's request
        c.create();
        TestEnv.waitUntil(() -> !TestEnv.server().hold.containsKey("Shopout/shopDetail"));
        // Both paths share one latch, so a single countDown releases both held replies.
        TestEnv.server().hold.put("Shopout/shopDetail", held);
        TestEnv.server().hold.put("Shopout/shopComment", held);
        // start, resume and visible run while both replies are held, so the intro has no shop data
        // yet.
        detail = c.start().resume().visible().get();
        return c;
    }

    /**
     * Returns the view of the first attached fragment of the class; with none it throws an
     * AssertionError naming the class, so a missing tab fails with a clear message.
     */
    private View tab(Class<? extends Fragment> c) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(c.getSimpleName());
    }

    private RecyclerView list(Class<? extends Fragment> c) {
        return tab(c).findViewById(R.id.list_content);
    }

    @Test
    public void detailShowsTabsAndOpensDialerAndMap() {
        open("2", "鲜果铺");
        View intro = tab(ShopIntroduceFragment.class);
        // The phone line appears only after the intro's reply lands, so later intro checks wait on
        // it.
        TestEnv.waitUntil(() -> TestEnv.texts(intro).contains("电话：02012345672"));
        // The title bar text starts with the back sign followed by the shop name from the extras.
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).startsWith("‹\n鲜果铺\n"));
        // The banner's first child is its ViewPager; two pages match shop 2's pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(TestEnv.texts(intro).contains("当季新鲜水果，产地直供"));
        // Goods and reviews load on their own requests, so each tab is waited on separately.
        TestEnv.waitUntil(() -> shows(list(StoreAboutGoodsFragment.class), "烟台红富士苹果"));
        TestEnv.waitUntil(() -> shows(list(PingjiaShopFragment.class), "苹果很甜，包装很好"));

        // The first intro row opens a screen whose title extra names the picture group.
        NearKit.tapRow(detail, list(ShopIntroduceFragment.class), 0);
        assertEquals("店内环境", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));
        NearKit.click(intro.findViewById(R.id.ly_call_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345672", dial.getDataString());
        NearKit.click(intro.findViewById(R.id.address_layout));
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        // The map intent carries the latitude as a string extra, which shows the shop data had
        // loaded.
        assertEquals("23.1325", mapIntent.getStringExtra("lat"));

        ShopMapActivity map = Robolectric.buildActivity(ShopMapActivity.class, mapIntent).setup().get();
        String shown = TestEnv.texts(map.getWindow().getDecorView());
        assertTrue(shown, shown.contains("商家地址\n鲜果铺\n广州市天河区天河路88号"));
        // Both navigation buttons open the same map chooser; with neither map app present on the
        // test device, each choice ends in a toast.
        NearKit.click(map.findViewById(R.id.tv_daohang));
        NearKit.tapDialog("百度地图");
        assertEquals("您未安装百度地图", ShadowToast.getTextOfLatestToast());
        NearKit.click(map.findViewById(R.id.iv_daohang));
        NearKit.tapDialog("腾讯地图");
        assertEquals("您未安装腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressTapBeforeTheShopHasLoadedOpensNothingUntilItHas() {
        // The latch is counted down in finally so the held replies are released even when an
        // assert fails, leaving no server request waiting.
        CountDownLatch held = new CountDownLatch(1);
        try {
            openHeld(held);
            NearKit.click(tab(ShopIntroduceFragment.class).findViewById(R.id.address_layout));
            // Tapping the address before the shop data arrives starts no activity.
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            held.countDown();
        }
        View intro = tab(ShopIntroduceFragment.class);
        TestEnv.waitUntil(() -> TestEnv.texts(intro).contains("电话：02012345672"));
        NearKit.click(intro.findViewById(R.id.address_layout));
        // Once the phone line shows, the same tap opens the map with the shop's latitude.
        assertEquals("23.1325", shadowOf(detail).getNextStartedActivity().getStringExtra("lat"));
    }

    @Test
    public void closingTheShopBeforeItsRepliesLandShowsNoError() {
        CountDownLatch held = new CountDownLatch(1);
        // The screen is destroyed while both replies are still held; they land only after the
        // countDown.
        ActivityController<ShopDetailActivity> c = openHeld(held);
        c.pause().stop().destroy();
        held.countDown();
        TestEnv.settle(1000);
        // A reply reaching a destroyed screen must not surface as the network error toast.
        assertNotEquals("网络请求异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReusedReviewRowShowsOnlyItsOwnPictures() {
        open("2", "鲜果铺");
        RecyclerView rows = list(PingjiaShopFragment.class);
        // one below is the index of the review with a picture: if row 0 has no images, it is 1,
        // otherwise 0.
        NearKit.waitRows(rows, 2);                                 // one review with a picture, one without
        ShopPJAdapter adapter = (ShopPJAdapter) rows.getAdapter();
        int one = adapter.getData().get(0).getImages().isEmpty() ? 1 : 0;
        // Gson parses this unquoted, single-quoted JSON because its fromJson is lenient; the added
        // review has three pictures.
        adapter.getData().add(new Gson().fromJson("{user:{},service_attitude:'5',images:['a','b','c']}", ShopPJBean.ListBean.class));
        // One holder bound to several positions in turn plays the part of a recycled row.
        BaseViewHolder row = adapter.onCreateViewHolder(rows, 0);
        // Example with row 0 holding the picture: binds 2 (three pictures), then 1 (none), then 0
        // (one picture).
        for (int position : new int[]{2, 1 - one, one}) {
            adapter.onBindViewHolder(row, position);
        }
        // After the last bind only the first picture may show, so neither the three-picture bind
        // nor the no-picture bind may leave its state behind.
        assertEquals(View.VISIBLE, row.getView(R.id.ll_pingjia_iv).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.iv_img_1).getVisibility());
        assertNotEquals(View.VISIBLE, row.getView(R.id.iv_img_2).getVisibility());
    }

    @Test
    public void introPayButtonOpensPayAtShopForALoggedInUser() {
        NearKit.start(23.1325, 113.3300);
        TestEnv.login("13914000003");
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        detail = Robolectric.buildActivity(ShopDetailActivity.class, i.putExtra("shopId", "2").putExtra("shopName", "鲜果铺")).setup().get();
        NearKit.click(tab(ShopIntroduceFragment.class).findViewById(R.id.btn_pay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(".core.ui.near.BaoDanActivity", target(pay));
        // Joining both extras with a bar checks shopId 2 and type 1 in one assert.
        assertEquals("2|1", pay.getStringExtra("shopId") + "|" + pay.getStringExtra("type"));
    }

    @Test
    public void goodsAndReviewsPageThroughTheLastPage() {
        // Shop pg has twelve goods and twelve reviews, so a page of ten leaves two for the second
        // page.
        open("pg", "百货铺");
        for (Class<? extends Fragment> c : new Class[]{StoreAboutGoodsFragment.class, PingjiaShopFragment.class}) {
            RecyclerView rows = list(c);
            SmartRefreshLayout refresh = tab(c).findViewById(R.id.refrensh);
            NearKit.waitRows(rows, 10);
            assertTrue(refresh.autoLoadMore());
            NearKit.waitRows(rows, 12);
            // After the last page the layout refuses another load, so autoLoadMore returns false.
            assertFalse(c.getSimpleName(), refresh.autoLoadMore());
            // A refresh reloads page 1 and resets the no-more state, so loading more works again
            // up to twelve rows.
            assertTrue(refresh.autoRefresh());
            NearKit.waitRows(rows, 10);
            assertTrue(refresh.autoLoadMore());
            NearKit.waitRows(rows, 12);
        }
    }

    @Test
    public void aSlowRefreshOfGoodsOrReviewsShowsNoStaleRows() {
        open("pg", "百货铺");
        NearKit.waitRows(list(StoreAboutGoodsFragment.class), 10);
        NearKit.waitRows(list(PingjiaShopFragment.class), 10);
        // Lets both first pages finish before holding, so the held replies are only those of the
        // refresh below.
        NearKit.settle(detail);
        // One latch holds both the goods and the review list replies.
        CountDownLatch held = TestEnv.hold("Goodsout/goodsList", "Shopout/shopComment");
        try {
            for (Class<? extends Fragment> c : new Class[]{StoreAboutGoodsFragment.class, PingjiaShopFragment.class}) {
                RecyclerView rows = list(c);
                assertTrue(((SmartRefreshLayout) tab(c).findViewById(R.id.refrensh)).autoRefresh());
                NearKit.settle(detail);
                // While the refresh reply is held the list must already be empty rather than keep
                // the old rows.
                assertEquals(c.getSimpleName(), 0, rows.getChildCount());
            }
        } finally {
            held.countDown();
        }
    }

    @Test
    public void favouriteNeedsLoginThenTogglesOnTheServer() {
        open("3", "老广茶餐厅");
        View star = detail.findViewById(R.id.iv_collect);
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        // Without a login the favourite tap ends in the expired-login dialog and the star stays
        // unselected.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        assertFalse(star.isSelected());

        String uid = TestEnv.login("13914000002");
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(star::isSelected);
        // The server's favourites for this user must now include shop 3, and lose it after the
        // second tap.
        assertTrue(favourites(uid).contains("\"fav_id\":\"3\""));
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(() -> !star.isSelected());
        assertFalse(favourites(uid).contains("\"fav_id\":\"3\""));
    }

    /**
     * Settles the activity first so posted list updates are applied before the text is read.
     */
    private boolean shows(RecyclerView rows, String text) {
        NearKit.settle(detail);
        return TestEnv.texts(rows).contains(text);
    }

    /**
     * Concatenates the JSON of this user's favourite records; callers only search the result for a
     * fav_id.
     */
    private static String favourites(String uid) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : TestEnv.server().api().state().getAsJsonArray("favorites")) {
            if (uid.equals(e.getAsJsonObject().get("user_id").getAsString())) {
                out.append(e);
            }
        }
        return out.toString();
    }
}
