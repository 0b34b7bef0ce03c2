/*
 * Exercises MainActivity's home tab against the seeded server. It covers the index sections and
 * their counts, featured-goods paging and refresh, the flash countdown, the cart badge, and the
 * taps that start other screens. Every test calls open() first, which builds the activity and
 * waits for both the featured goods and the category shortcuts to load. Views are then read
 * through main. Tests that alter seeded server data do so under the api lock and restore it in a
 * finally block, so later tests see the original data.
 */
package com.callalia.yuandiyoupin.shop;

import android.Manifest;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The shop home tab (MainActivity tab 0): index, featured goods, cart badge, banner/ad taps and shortcuts. */
public class ShopHomeTest extends ShopBase {
    /**
     * Set by open(); list(), click() and tapBanner() read their views from it.
     */
    private MainActivity main;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The goods list counts its header as one item, so a count above 1 means at least one
        // goods row has arrived.
        TestEnv.waitUntil(() -> list(R.id.list_content).getAdapter().getItemCount() > 1 && list(R.id.list_fl).getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Takes the banner's first child as its ViewPager.
     */
    private static ViewPager pager(View banner) {
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    /**
     * Selects page pos without animation, then measures and lays the pager out 1000 px wide. Each
     * page's left edge is then its index times 1000. For example, page 2 sits at left 2000, and
     * only that child is clicked.
     */
    private void tapBanner(int banner, int pos) {
        ViewPager vp = pager(main.findViewById(banner));
        vp.setCurrentItem(pos, false);
        vp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1000, 400);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == pos * 1000) vp.getChildAt(i).performClick();
        }
    }

    @Test
    public void indexAndFeaturedGoodsLoadAndPage() {
        open();
        View root = main.getWindow().getDecorView();
        assertEquals(3, pager(main.findViewById(R.id.banner1)).getAdapter().getCount());
        assertEquals(4, list(R.id.list_fl).getAdapter().getItemCount());
        assertEquals(4, list(R.id.list_today).getAdapter().getItemCount());
        assertEquals("限时秒杀", text(root, R.id.tv_miaosha_name));
        assertEquals("拼团购", text(root, R.id.tv_pintuan_name));
        assertEquals("今日好货", text(root, R.id.tv_haohuo));
        assertEquals("品质生活", text(root, R.id.ad4_title_1));
        assertTrue(TestEnv.texts(main.findViewById(R.id.vstv_artical)).contains("平台公告：五一活动开启"));
        // 9 featured goods (hot 1) under the header: one page, so load-more is closed; a refresh does not repeat rows
        RecyclerView goods = list(R.id.list_content);
        assertEquals(10, goods.getAdapter().getItemCount());
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        assertFalse(refresh.autoLoadMore());
        refresh.autoRefresh();
        // Both lists keep their counts after the refresh, which shows the reload replaced rows
        // instead of appending to them.
        TestEnv.waitUntil(() -> goods.getAdapter().getItemCount() == 10 && list(R.id.list_today).getAdapter().getItemCount() == 4);
        // Position 1 is the first goods row after the header.
        tap(goods, 1);
        assertEquals("1", next(main, "GoodsInfo2Activity").getStringExtra("goodsId"));
    }

    @Test
    public void aSlowRefreshShowsNoStaleGoods() {
        open();
        RecyclerView goods = list(R.id.list_content);
        assertTrue(shown(goods) > 1);
        // The replies for these two paths stay pending until slow is counted down, so the refresh
        // has not finished when the list is checked.
        CountDownLatch slow = TestEnv.hold("Indexout/mall", "Goodsout/goodsList");
        try {
            assertTrue(((SmartRefreshLayout) main.findViewById(R.id.refresh)).autoRefresh());
            assertEquals(1, shown(goods)); // the header alone
        } finally {
            // Released in finally so that a failed assertion cannot leave the replies held.
            slow.countDown();
        }
    }

    @Test
    public void aFailedLoadMoreOfFeaturedGoodsAsksForTheSamePageAgain() {
        String cat = category("7", 16, "0"); // with the 9 seeded: pages of 10, 10 and 5
        synchronized (TestEnv.server().api()) {
            // Marking each copy hot makes it count among the featured goods; the finally block
            // clears the mark again.
            for (int i = 1; i <= 16; i++) row("goods", goodsOf(cat, i)).getAsJsonArray("hot").add("1");
        }
        try {
            open();
            RecyclerView goods = list(R.id.list_content);
            SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
            // Makes the following goodsList request fail with this message.
            TestEnv.server().fail.put("Goodsout/goodsList", "服务器繁忙");
            assertTrue(refresh.autoLoadMore());
            TestEnv.waitUntil(refresh::autoLoadMore); // taken once the failed one has finished
            TestEnv.waitUntil(() -> goods.getAdapter().getItemCount() > 11);
            // 21 is the header plus two pages of 10. Had the failed page been counted as loaded,
            // the retry would have asked for page 3 and given 1 + 10 + 5 = 16.
            assertEquals(21, goods.getAdapter().getItemCount());
        } finally {
            synchronized (TestEnv.server().api()) {
                // Puts back the empty hot array that category() gave each copy.
                for (int i = 1; i <= 16; i++) row("goods", goodsOf(cat, i)).add("hot", new JsonArray());
            }
        }
    }

    @Test
    public void theFlashCountdownEndReloadsTodaysGoodsWithoutRepeats() {
        open();
        View root = main.getWindow().getDecorView();
        // Builds an ISO-8601 duration from the shown digits. For example, 01, 05 and 30 give
        // PT01H05M30S.
        Duration left = Duration.parse("PT" + text(root, R.id.tv_h) + "H" + text(root, R.id.tv_m) + "M" + text(root, R.id.tv_s) + "S");
        // Advances the main looper two seconds past the countdown's end, so the code that runs at
        // the end has its chance to execute.
        shadowOf(Looper.getMainLooper()).idleFor(left.plusSeconds(2));
        String last = text(root, R.id.tv_h) + text(root, R.id.tv_m) + text(root, R.id.tv_s);
        // Waiting for the shown time to change from its value just after the end shows that a new
        // countdown has started.
        TestEnv.waitUntil(() -> !last.equals(text(root, R.id.tv_h) + text(root, R.id.tv_m) + text(root, R.id.tv_s)));
        // Today's goods reload when the countdown ends; still having 4 rows means the reload
        // replaced them.
        assertEquals(4, list(R.id.list_today).getAdapter().getItemCount());
    }

    @Test
    public void anAdImageWithoutItsItemOpensNothing() {
        JsonArray slots = db().getAsJsonObject("ads").getAsJsonObject("ad4_1").getAsJsonArray("goods_list");
        JsonElement second;
        synchronized (TestEnv.server().api()) {
            // Removing the second goods of ad4_1 leaves iv_ad4_2_img with nothing behind it. The
            // finally block adds it back at the end of the array.
            second = slots.remove(1);
        }
        try {
            open();
            click(R.id.iv_ad4_2_img);
            // No started activity means the tap was ignored.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            synchronized (TestEnv.server().api()) {
                slots.add(second);
            }
        }
    }

    @Test
    public void cartBadgeShowsTheCartCount() {
        String uid = login();
        // Puts 3 of goods 1 into the cart through the server API, so the badge must show 3 when
        // the screen opens.
        TestEnv.call("Orderin/makeCart", "user_id=" + uid + "&type=add&goods=[{\"goods_id\":\"1\",\"cart_id\":\"\",\"goods_num\":\"3\"}]");
        open();
        TestEnv.waitUntil(() -> main.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void bannerAdAndHeaderTapsOpenTheirTargets() {
        open();
        // Banner 1's three pages open a goods, a special area and a web page. next() consumes each
        // intent, so every check sees only its own tap.
        tapBanner(R.id.banner1, 0);
        assertEquals("1", next(main, "GoodsInfo2Activity").getStringExtra("goodsId"));
        tapBanner(R.id.banner1, 1);
        assertEquals("1", next(main, "SpecialAreaActivity").getStringExtra("pid"));
        tapBanner(R.id.banner1, 2);
        next(main, "WebToolsActivity");
        tapBanner(R.id.banner2, 0);
        assertEquals("2", next(main, "ShopDetailActivity").getStringExtra("shopId"));
        click(R.id.iv_ad4_8_img);
        assertEquals("8", next(main, "GoodsInfo2Activity").getStringExtra("goodsId"));
        tap(list(R.id.list_fl), 0);
        assertEquals("食品生鲜", next(main, "SpecialAreaActivity").getStringExtra("name"));
        tap(list(R.id.list_today), 0);
        assertEquals("1", next(main, "GoodsInfo2Activity").getStringExtra("goodsId"));
        click(R.id.tv_gdhh);
        assertEquals("2", next(main, "GoodGoodsTodayActivity").getStringExtra("pid"));
        click(R.id.ly_group);
        next(main, "GroupActivity");
        click(R.id.ly_flash);
        next(main, "FlashActivity");
        click(R.id.ll_gengduo);
        next(main, "MessageCenterActivity");
    }

    @Test
    public void merchantOpensTheCollectionQrCode() {
        TestEnv.login("13800000001"); // seed user 1 runs shop 1
        open();
        // The test taps only once the pay link is in UserInfo, since the started intent carries
        // it.
        TestEnv.waitUntil(() -> !TextUtils.isEmpty(UserInfo.getInstance().getpay_url()));
        click(R.id.ll_moneyCode);
        assertEquals("http://app.example/M/Pay/index?shop_id=1", next(main, "CreatQrCodeActivity").getStringExtra("pay_url"));
    }

    @Test
    public void shortcutsAskForLoginThenOpen() {
        open();
        // While logged out, scan and cart ask for login, while search and the message shortcut
        // open without it.
        click(R.id.ll_saoma);
        next(main, "LoginActivity");
        click(R.id.ll_gouwuche);
        next(main, "LoginActivity");
        click(R.id.cv_search);
        next(main, "SearchGoodsActivity");
        click(R.id.ll_sxy);
        next(main, "MessageCenterActivity");

        login();
        // scan: camera first, then storage, then the scanner
        click(R.id.iv_search);
        // The first scan tap only requests the camera permission. After it is granted, the next
        // tap requests storage, and only the third tap starts CaptureActivity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        idle();
        click(R.id.iv_search);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        idle();
        click(R.id.iv_search);
        next(main, "CaptureActivity");
        click(R.id.ll_code);
        next(main, "MyQrCodeActivity");
        click(R.id.ll_moneyCode);
        // A logged-in user who runs no shop gets a toast instead of the QR screen.
        assertEquals("您不是商家", toast());
        click(R.id.iv_shop_car);
        next(main, "ShopCarActivity");
    }
}
