package com.callalia.yuandiyoupin.near;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.near.PingjiaShopFragment;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopIntroduceFragment;
import com.callalia.yuandiyoupin.core.ui.near.ShopMapActivity;
import com.callalia.yuandiyoupin.core.ui.near.StoreAboutGoodsFragment;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.callalia.yuandiyoupin.near.NearKit.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop detail: intro, goods and reviews tabs with paging, call, map, favourite. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    private ShopDetailActivity detail;

    private void open(String shopId, String name) {
        NearKit.start(23.1325, 113.3300);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        i.putExtra("shopId", shopId);
        i.putExtra("shopName", name);
        detail = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
    }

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
        TestEnv.waitUntil(() -> TestEnv.texts(intro).contains("电话：02012345672"));
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).startsWith("‹\n鲜果铺\n"));
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(TestEnv.texts(intro).contains("当季新鲜水果，产地直供"));
        TestEnv.waitUntil(() -> shows(list(StoreAboutGoodsFragment.class), "烟台红富士苹果"));
        TestEnv.waitUntil(() -> shows(list(PingjiaShopFragment.class), "苹果很甜，包装很好"));

        NearKit.tapRow(detail, list(ShopIntroduceFragment.class), 0);
        assertEquals("店内环境", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));
        NearKit.click(intro.findViewById(R.id.ly_call_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345672", dial.getDataString());
        NearKit.click(intro.findViewById(R.id.address_layout));
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("23.1325", mapIntent.getStringExtra("lat"));

        ShopMapActivity map = Robolectric.buildActivity(ShopMapActivity.class, mapIntent).setup().get();
        String shown = TestEnv.texts(map.getWindow().getDecorView());
        assertTrue(shown, shown.contains("商家地址\n鲜果铺\n广州市天河区天河路88号"));
        NearKit.click(map.findViewById(R.id.tv_daohang));
        NearKit.tapDialog("百度地图");
        assertEquals("您未安装百度地图", ShadowToast.getTextOfLatestToast());
        NearKit.click(map.findViewById(R.id.iv_daohang));
        NearKit.tapDialog("腾讯地图");
        assertEquals("您未安装腾讯地图", ShadowToast.getTextOfLatestToast());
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
        assertEquals("2|1", pay.getStringExtra("shopId") + "|" + pay.getStringExtra("type"));
    }

    @Test
    public void goodsAndReviewsPageThroughTheLastPage() {
        open("pg", "百货铺");
        for (Class<? extends Fragment> c : new Class[]{StoreAboutGoodsFragment.class, PingjiaShopFragment.class}) {
            RecyclerView rows = list(c);
            SmartRefreshLayout refresh = tab(c).findViewById(R.id.refrensh);
            NearKit.waitRows(rows, 10);
            assertTrue(refresh.autoLoadMore());
            NearKit.waitRows(rows, 12);
            assertFalse(c.getSimpleName(), refresh.autoLoadMore());
            assertTrue(refresh.autoRefresh());
            NearKit.waitRows(rows, 10);
            assertTrue(refresh.autoLoadMore());
            NearKit.waitRows(rows, 12);
        }
    }

    @Test
    public void favouriteNeedsLoginThenTogglesOnTheServer() {
        open("3", "老广茶餐厅");
        View star = detail.findViewById(R.id.iv_collect);
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        assertFalse(star.isSelected());

        String uid = TestEnv.login("13914000002");
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(star::isSelected);
        assertTrue(favourites(uid).contains("\"fav_id\":\"3\""));
        NearKit.click(detail.findViewById(R.id.ly_shop_sc));
        TestEnv.waitUntil(() -> !star.isSelected());
        assertFalse(favourites(uid).contains("\"fav_id\":\"3\""));
    }

    private boolean shows(RecyclerView rows, String text) {
        NearKit.settle(detail);
        return TestEnv.texts(rows).contains(text);
    }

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
