/*
 * Robolectric tests of the Nearby tab and the shop screens it leads to, run on the data NearKit
 * seeds. Most tests begin with openTab(), which fixes location beside the shop 鲜果铺 and opens the
 * tab inside MainActivity. It keeps the tab's view, shop list and refresh layout in fields.
 * Several tests hold one server path with TestEnv.hold, check the screen while that reply is
 * pending, and count the latch down in a finally block. Started activities are checked through
 * Robolectric's record of intents. Any activity a test follows further is built from its recorded
 * intent.
 */
package com.callalia.yuandiyoupin.near;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopAdapter;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopBean;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.near.NearFragment;
import com.callalia.yuandiyoupin.core.ui.near.SearchShopActivity;
import com.callalia.yuandiyoupin.core.ui.near.SelCityActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static com.callalia.yuandiyoupin.near.NearKit.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Nearby tab: locating, nearby shops with paging, ads, categories, shortcuts, city and search. */
@RunWith(RobolectricTestRunner.class)
public class NearTabTest {

    /**
     * Set by openTab(); main is also set directly by the tests that start MainActivity without it.
     */
    private MainActivity main;
    private View tab;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    /** Opens the Nearby tab with a fix beside 鲜果铺 and waits for the first page of shops. */
    private void openTab() {
        NearKit.start(23.1325, 113.3300);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearKit.click(main.findViewById(R.id.tv_near));
        // Finds the Nearby fragment among all the manager's fragments rather than by position. If
        // none matches, tab stays null and the next step fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearFragment) {
                tab = f.getView();
            }
        }
        list = tab.findViewById(R.id.listContent);
        refresh = tab.findViewById(R.id.refresh);
        // 11 rows: the header plus a first page of 10 shops.
        NearKit.waitRows(list, 11);
    }

    /**
     * The adapter's data has no header entry, so index 0 here is the first shop while list row 0
     * is the header.
     */
    private List<ShopBean> shops() {
        return ((NearShopAdapter) list.getAdapter()).getData();
    }

    /**
     * Fails on the first shop id seen twice and names that shop, catching pages that overlap or
     * are appended twice.
     */
    private static void assertDistinct(List<ShopBean> shops) {
        Set<String> ids = new HashSet<>();
        for (ShopBean s : shops) {
            assertTrue("twice: " + s.getShop_name(), ids.add(s.getShop_id()));
        }
    }

    @Test
    public void tabLocatesOnOpenAndPagesNearestShopsOnce() {
        openTab();
        NearKit.settle(main);
        // The header's texts must include the category names.
        String header = TestEnv.texts(list);
        assertTrue(header, header.contains("水果生鲜") && header.contains("娱乐"));
        assertEquals("鲜果铺", shops().get(0).getShop_name());
        // At this fix the nearest shop's distance is given in metres.
        assertTrue(shops().get(0).getDistance(), shops().get(0).getDistance().endsWith("m"));
        assertDistinct(shops());
        // Loading more takes the list to 21 rows, the header plus 20 shops, still with no repeated
        // id.
        assertTrue(refresh.autoLoadMore());
        NearKit.waitRows(list, 21);
        assertDistinct(shops());

        // Row 1 is the first shop because row 0 is the header, and its detail gets that shop's
        // name and id.
        NearKit.tapRow(main, list, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("鲜果铺", detail.getStringExtra("shopName"));
        assertEquals(shops().get(0).getShop_id(), detail.getStringExtra("shopId"));
    }

    @Test
    public void theReplySentBeforeTheFixDoesNotReplaceTheLocatedList() {
        LocalUtils.latLng[0] = LocalUtils.latLng[1] = 0; // a fresh start: no fix yet
        CountDownLatch located = TestEnv.hold("Shopout/shop");
        try {
            openTab(); // the located page lands while the first reply is held
        } finally {
            located.countDown();
        }
        // After the held reply is released and given time to land, the list must still start with
        // the nearest shop, and not with a distance in km.
        TestEnv.settle(500);
        assertEquals("鲜果铺", shops().get(0).getShop_name());
        assertFalse(shops().get(0).getDistance(), shops().get(0).getDistance().endsWith("km"));
    }

    @Test
    public void pickedCityReplacesTheListAndPagesItsShops() {
        openTab();
        // Loads more until autoLoadMore() returns false, waiting each time for the list to grow,
        // so the first city's paging is used up before the switch.
        for (int n = shops().size(); refresh.autoLoadMore(); n = shops().size()) {
            final int before = n;
            TestEnv.waitUntil(() -> shops().size() > before);
        }
        NearKit.click(tab.findViewById(R.id.tv_local));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The city picker is started for a result with request code 1.
        assertEquals(1, pick.requestCode);

        SelCityActivity sel = Robolectric.buildActivity(SelCityActivity.class, pick.intent).setup().get();
        NearKit.settle(sel);
        View bar = sel.findViewById(R.id.quickSideBarView);
        // A touch at the bottom edge of the side bar must show the tip S.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        assertEquals("S\n", TestEnv.texts(sel.findViewById(R.id.quickSideBarTipsView)));
        RecyclerView cities = sel.findViewById(R.id.recyView);
        ((EditText) sel.findViewById(R.id.et_search)).setText("宁");
        assertEquals(1, cities.getAdapter().getItemCount());
        NearKit.tapRow(sel, cities, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());

        // The result is delivered by hand. The tab then shows the new city and replaces its list
        // with that city's first 10 shops.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        assertEquals("宁波市", ((TextView) tab.findViewById(R.id.tv_local)).getText().toString());
        TestEnv.waitUntil(() -> shops().size() == 10 && shops().get(0).getShop_name().startsWith("宁波店"));
        assertTrue(refresh.autoLoadMore());
        // Loading more gives all 20 seeded shops plus the header, all from that city and distinct,
        // after which load more reports nothing left.
        NearKit.waitRows(list, NearKit.NINGBO + 1);
        for (ShopBean s : shops()) {
            assertTrue(s.getShop_name(), s.getShop_name().startsWith("宁波店"));
        }
        assertDistinct(shops());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void locationOffAsksToOpenItsSettings() {
        LocationManager lm = (LocationManager) NearKit.start(0, 0).getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off after start() enabled GPS, so the app must ask to open the
        // location settings.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否打开定位？"));
        NearKit.tapDialog("确定");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void adTileTappedBeforeTheAdsLoadOpensNothing() {
        LocationManager lm = (LocationManager) NearKit.start(0, 0).getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false); // so the ads are asked for once
        // The ad request is held, so the tile is tapped while no ads are loaded, and nothing may
        // start.
        CountDownLatch ads = TestEnv.hold("Nearout/index");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            NearKit.click(main.findViewById(R.id.tv_near));
            NearKit.settle(main);
            NearKit.click(main.findViewById(R.id.iv_1));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            ads.countDown();
        }
    }

    @Test
    public void aSlowRefreshOfAShopListShowsNoStaleRows() {
        NearKit.start(23.1325, 113.3300);
        // The seeded shops of industry 5 fill a first page of 10 rows; this list has no header.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class).putExtra("industyId", "5");
        ShopListActivity shopList = Robolectric.buildActivity(ShopListActivity.class, i).setup().get();
        RecyclerView rows = shopList.findViewById(R.id.list_content);
        NearKit.waitRows(rows, 10);
        NearKit.settle(shopList);
        CountDownLatch reload = TestEnv.hold("Shopout/shop");
        try {
            // While the reload is held, the refresh must already have removed the old rows,
            // leaving no child views.
            assertTrue(((SmartRefreshLayout) shopList.findViewById(R.id.refresh)).autoRefresh());
            NearKit.settle(shopList);
            assertEquals(0, rows.getChildCount());
        } finally {
            reload.countDown();
        }
    }

    @Test
    public void aSlowSecondSearchShowsNoStaleRows() throws InterruptedException {
        NearKit.start(23.1325, 113.3300);
        // Searching 宁波店 in city 330200 is expected to fill a first page of 10 rows from the 20
        // seeded shops there.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class).putExtra("city_id", "330200");
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, i).setup().get();
        RecyclerView results = search.findViewById(R.id.list_content);
        ((EditText) search.findViewById(R.id.et_search)).setText("宁波店");
        NearKit.click(search.findViewById(R.id.tv_search));
        NearKit.waitRows(results, 10);
        NearKit.settle(search);
        Thread.sleep(1100);
        CountDownLatch slow = TestEnv.hold("Shopout/shop");
        try {
            ((EditText) search.findViewById(R.id.et_search)).setText("宁波店2");
            NearKit.click(search.findViewById(R.id.tv_search));
            NearKit.settle(search);
            assertEquals(0, results.getChildCount());
        } finally {
            slow.countDown();
            NearKit.click(search.findViewById(R.id.iv_clear)); // the history outlives the screen
            NearKit.waitRows(search.findViewById(R.id.tfl_history), 0);
        }
    }

    @Test
    public void adAndCategoryTapsOpenTheirTargets() {
        openTab();
        NearKit.settle(main);
        // Two icons open the special area screen, each with its own pid: 4 for one and 2 for the
        // other.
        NearKit.click(tab.findViewById(R.id.ivv_4));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(".core.ui.shop.SpecialAreaActivity", target(ad));
        assertEquals("4", ad.getStringExtra("pid"));
        NearKit.click(tab.findViewById(R.id.iv_6));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("pid"));
        // The banner's first child holds the pages. Page 0 opens a web page, and page 1, a shop
        // ad, opens that shop's detail with id 2.
        ViewGroup pager = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        NearKit.click(pager.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(".core.ui.WebToolsActivity", target(web));
        assertEquals("http://app.example/M/Index/near", web.getStringExtra("url"));
        NearKit.click(pager.getChildAt(1));                            // an ad whose module is shop
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(".core.ui.near.ShopDetailActivity", target(shop));
        assertEquals("2|鲜果铺", shop.getStringExtra("shopId") + "|" + shop.getStringExtra("shopName"));

        // Category row 1 opens the shop list for 水果生鲜, which is then built from the recorded
        // intent. Its row 0 is a shop, since this list has no header.
        NearKit.tapRow(main, tab.findViewById(R.id.list_fl), 1);
        ShopListActivity shopList = Robolectric.buildActivity(ShopListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = shopList.findViewById(R.id.list_content);
        TestEnv.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("水果生鲜", ((TextView) shopList.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("鲜果铺", ((NearShopAdapter) rows.getAdapter()).getData().get(0).getShop_name());
        NearKit.tapRow(shopList, rows, 0);
        assertEquals("鲜果铺", shadowOf(shopList).getNextStartedActivity().getStringExtra("shopName"));
        // The list's right icon opens the search and its back icon finishes the list.
        NearKit.click(shopList.findViewById(R.id.iv_right));
        assertEquals(".core.ui.near.SearchShopActivity", target(shadowOf(shopList).getNextStartedActivity()));
        NearKit.click(shopList.findViewById(R.id.iv_shop_back));
        assertTrue(shopList.isFinishing());
    }

    @Test
    public void shortcutsNeedLoginThenOpenTheirScreens() throws InterruptedException {
        openTab();
        // While logged out, the QR shortcut leads to login but the help entry opens without one.
        NearKit.click(tab.findViewById(R.id.ll_code));
        assertEquals(".core.ui.login.LoginActivity", target(shadowOf(main).getNextStartedActivity()));
        NearKit.click(tab.findViewById(R.id.ll_sxy));
        assertEquals("帮助中心", shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        // After login the same shortcuts open their screens. The payment code is refused with a
        // toast saying the user is not a merchant.
        TestEnv.login("13914000001");
        Thread.sleep(1100);
        NearKit.click(tab.findViewById(R.id.ll_code));
        assertEquals(".core.ui.me.MyQrCodeActivity", target(shadowOf(main).getNextStartedActivity()));
        NearKit.click(tab.findViewById(R.id.ll_gouwuche));
        assertEquals(".core.ui.shop.ShopCarActivity", target(shadowOf(main).getNextStartedActivity()));
        NearKit.click(tab.findViewById(R.id.ll_money_code));
        assertEquals("您不是商家", ShadowToast.getTextOfLatestToast());
        // Without camera permission the scan shortcut asks for it, and Robolectric records this as
        // a started REQUEST_PERMISSIONS intent. Once camera and storage are granted, the shortcut
        // opens the capture screen.
        NearKit.click(tab.findViewById(R.id.ll_saoma));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", target(shadowOf(main).getNextStartedActivity()));
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0].contains("CAMERA"));
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(1100);
        NearKit.click(tab.findViewById(R.id.ll_saoma));
        assertEquals(".core.ui.me.CaptureActivity", target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void searchFindsShopsAndKeepsHistory() {
        openTab();
        NearKit.click(tab.findViewById(R.id.rl_search));
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView results = search.findViewById(R.id.list_content);
        RecyclerView history = search.findViewById(R.id.tfl_history);
        EditText box = search.findViewById(R.id.et_search);
        // 宁波店1 is expected to match nb1 and nb10 to nb19, eleven shops, so the first page shows 10
        // and the tapped row's name starts with 宁波店1.
        box.setText("宁波店1");
        NearKit.click(search.findViewById(R.id.tv_search));
        NearKit.waitRows(results, 10);
        NearKit.tapRow(search, results, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertTrue(detail.getStringExtra("shopName"), detail.getStringExtra("shopName").startsWith("宁波店1"));

        // Emptying the box shows the history, which holds the one search made.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_search_history).getVisibility());
        NearKit.waitRows(history, 1);
        // Tapping the history entry puts its text back in the box and searches again, giving 10
        // rows.
        NearKit.tapRow(search, history, 0);
        assertEquals("宁波店1", box.getText().toString());
        NearKit.waitRows(results, 10);
        // Clearing empties the history, and the back icon finishes the screen.
        NearKit.click(search.findViewById(R.id.iv_clear));
        NearKit.waitRows(history, 0);
        NearKit.click(search.findViewById(R.id.iv_back1));
        assertTrue(search.isFinishing());
    }
}
