/*
 * Runs the category tab, goods search with its saved history, the message center, today's good
 * goods and the special area against the seeded server. It checks list contents, the screens their
 * rows start, and paging. Lists are read either as BaseQuickAdapter data through adapter() and
 * names(), or as laid-out rows through row(), shown() and tap() from ShopBase. Several tests hold
 * a reply with TestEnv.hold, check that the pending refresh or search has already emptied the
 * list, and release the hold in finally. Special-area tests build their own category with
 * category(), so page sizes and sort orders are known in advance.
 */
package com.callalia.yuandiyoupin.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SearchHistoryBean;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.shop.GoodGoodsTodayActivity;
import com.callalia.yuandiyoupin.core.ui.shop.MessageCenterActivity;
import com.callalia.yuandiyoupin.core.ui.shop.SearchGoodsActivity;
import com.callalia.yuandiyoupin.core.ui.shop.SpecialAreaActivity;
import com.callalia.yuandiyoupin.utils.SearchHistoryUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;

/** Category tab, search with its history, message center, today's good goods and the special area with sorting. */
public class ShopListsTest extends ShopBase {

    private static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /**
     * Maps each row to its goods name, or to its search text when the row is a history entry. A
     * row of any other type fails the cast.
     */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) out.add(o instanceof GoodsBean ? ((GoodsBean) o).getName() : ((SearchHistoryBean) o).getSearchStr());
        return out;
    }

    @Test
    public void categoryTabShowsCategoriesAndOpensTheirGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_card switches MainActivity to the category tab.
        main.findViewById(R.id.tv_card).performClick();
        RecyclerView left = main.findViewById(R.id.list_left);
        TestEnv.waitUntil(() -> left.getAdapter().getItemCount() == 2);
        // Looked up under the left list's parent so it is the category tab's list_content and not
        // another tab's.
        RecyclerView right = ((View) left.getParent()).findViewById(R.id.list_content);
        tap(left, 1);
        assertTrue(TestEnv.texts(right).contains("美妆个护\n数码家电"));
        // Each right-hand row holds a nested list. Position 1 in the first row's list is expected
        // to open the special area with pid 4.
        tap(right.getLayoutManager().findViewByPosition(0).findViewById(R.id.list_content), 1);
        Intent i = next(main, "SpecialAreaActivity");
        assertEquals("4", i.getStringExtra("pid"));
        assertEquals("数码家电", i.getStringExtra("name"));
    }

    @Test
    public void searchShowsGoodsAndKeepsHistoryNewestFirst() throws Exception {
        SearchHistoryUtils.getInstance().clearHistory(SearchGoodsActivity.class);
        // Saves eleven terms, 词0 to 词10, with a short sleep between saves so their save times
        // differ. The history keeps the newest 10, so 词0 is not shown.
        for (int i = 0; i <= 10; i++) {
            SearchHistoryUtils.getInstance().saveSearch(SearchGoodsActivity.class, "词" + i);
            Thread.sleep(2);
        }
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        EditText box = a.findViewById(R.id.et_search);
        BaseQuickAdapter<?, ?> results = adapter(a, R.id.list_content);
        BaseQuickAdapter<?, ?> history = adapter(a, R.id.tfl_history);
        assertEquals(10, history.getData().size());
        assertEquals("词10", names(history).get(0));
        box.setText("苹果");
        a.findViewById(R.id.tv_search).performClick();
        TestEnv.waitUntil(() -> results.getData().size() == 1);
        // The apple search has a single result, goods 3.
        tap(a.findViewById(R.id.list_content), 0);
        assertEquals("3", next(a, "GoodsInfo2Activity").getStringExtra("goodsId"));
        box.setText("");
        // a history tag searches again and moves to the front without a second row
        tap(a.findViewById(R.id.tfl_history), 5);
        assertEquals("词6", box.getText().toString());
        box.setText("");
        // 词6 moves to the front and the gap it leaves closes up, so there are still 10 entries and
        // none is repeated.
        assertEquals("[词6, 苹果, 词10, 词9, 词8, 词7, 词5, 词4, 词3, 词2]", names(history).toString());
        a.findViewById(R.id.iv_clear).performClick();
        idle();
        assertEquals(0, history.getData().size());
    }

    @Test
    public void aSlowSecondSearchShowsNoStaleRows() throws Exception {
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView results = a.findViewById(R.id.list_content);
        EditText box = a.findViewById(R.id.et_search);
        box.setText("苹果");
        a.findViewById(R.id.tv_search).performClick();
        TestEnv.waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(1, shown(results));
        Thread.sleep(1100); // the search button takes one tap a second
        CountDownLatch slow = TestEnv.hold("Goodsout/search");
        try {
            box.setText("香蕉");
            a.findViewById(R.id.tv_search).performClick();
            // While the second search is held, the old apple row must already be gone.
            assertEquals(0, shown(results));
        } finally {
            slow.countDown();
        }
    }

    @Test
    public void aSlowMessageRefreshShowsNoStaleRows() {
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, shown(list));
        CountDownLatch slow = TestEnv.hold("Articleout/articleList");
        try {
            assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refrensh)).autoRefresh());
            // While the article refresh is held, none of the five old rows may remain.
            assertEquals(0, shown(list));
        } finally {
            slow.countDown();
        }
    }

    @Test
    public void messageCenterListsArticlesAndOpensThem() {
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestEnv.waitUntil(() -> adapter(a, R.id.list_content).getData().size() == 5);
        assertTrue(TestEnv.texts(a.findViewById(R.id.list_content)).contains("平台公告：五一活动开启"));
        String time = text(row(a.findViewById(R.id.list_content), 0), R.id.tv_time);
        assertTrue(time, time.matches("2024-0\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tap(a.findViewById(R.id.list_content), 0);
        assertEquals("资讯详情", next(a, "WebToolsActivity").getStringExtra("title"));
    }

    @Test
    public void goodGoodsTodayListsHotGoods() {
        Intent in = new Intent().putExtra("pid", "2").putExtra("name", "今日好货");
        GoodGoodsTodayActivity a = Robolectric.buildActivity(GoodGoodsTodayActivity.class, in).setup().get();
        TestEnv.waitUntil(() -> adapter(a, R.id.list_content).getData().size() == 4);
        assertEquals("今日好货", text(a.getWindow().getDecorView(), R.id.tv_title));
        tap(a.findViewById(R.id.list_content), 1);
        assertEquals("1", next(a, "GoodsInfo2Activity").getStringExtra("goodsId"));
    }

    @Test
    public void specialAreaSortsAndPagesFromPageOne() {
        // Twelve copies get prices 1.00 to 12.00 and sales 99 down to 88. With pages of 10, that
        // loads 10 rows and then 2.
        String cat = category("7", 12, "0");
        SpecialAreaActivity a = Robolectric.buildActivity(SpecialAreaActivity.class, new Intent().putExtra("pid", cat).putExtra("name", "专区")).setup().get();
        BaseQuickAdapter<?, ?> list = adapter(a, R.id.list_content);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        TestEnv.waitUntil(() -> list.getData().size() == 10);
        // autoLoadMore returns true while another page remains, and false once the short second
        // page has loaded.
        assertTrue(refresh.autoLoadMore());
        TestEnv.waitUntil(() -> list.getData().size() == 12);
        assertFalse(refresh.autoLoadMore());
        // each sort tap starts again from page 1: price ascending, then descending; sales descending, then ascending
        int[] tabs = {R.id.tv_price, R.id.tv_price, R.id.tv_sales_num, R.id.tv_sales_num};
        // Name suffixes of the expected first row. Price ascending starts with copy 1 (1.00) and
        // descending with copy 12. Sales descending starts with copy 1 (99 sold) and ascending
        // with copy 12 (88 sold).
        String[] first = {"-1", "-12", "-1", "-12"};
        for (int i = 0; i < tabs.length; i++) {
            String name = "测试商品" + cat + first[i];
            a.findViewById(tabs[i]).performClick();
            TestEnv.waitUntil(() -> list.getData().size() == 10 && names(list).get(0).equals(name));
            assertTrue(refresh.autoLoadMore());
            TestEnv.waitUntil(() -> list.getData().size() == 12);
        }
        tap(a.findViewById(R.id.list_content), 1);
        // List position 1 is data index 0 because of the header. After the final sales-ascending
        // sort, that row is copy 12.
        assertEquals(goodsOf(cat, 12), next(a, "GoodsInfo2Activity").getStringExtra("goodsId"));
    }

    @Test
    public void aSlowRefreshOfASpecialAreaShowsNoStaleRows() {
        String cat = category("7", 3, "0");
        SpecialAreaActivity a = Robolectric.buildActivity(SpecialAreaActivity.class, new Intent().putExtra("pid", cat).putExtra("name", "专区")).setup().get();
        RecyclerView rows = a.findViewById(R.id.list_content);
        // Three goods plus the header give 4 items.
        TestEnv.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(4, shown(rows));
        CountDownLatch slow = TestEnv.hold("Goodsout/goodsList");
        try {
            assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh());
            assertEquals(1, shown(rows)); // the header alone
        } finally {
            slow.countDown();
        }
    }

    @Test
    public void specialAreaPagesOnInTheOrderItOpenedWith() {
        String cat = category("7", 12, "0");
        SpecialAreaActivity a = Robolectric.buildActivity(SpecialAreaActivity.class, new Intent().putExtra("pid", cat).putExtra("name", "专区")).setup().get();
        BaseQuickAdapter<?, ?> list = adapter(a, R.id.list_content);
        TestEnv.waitUntil(() -> list.getData().size() == 10);
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore());
        TestEnv.waitUntil(() -> list.getData().size() == 12);
        // Twelve distinct names show that page 2 used the same order as page 1, so no goods
        // appeared twice.
        assertEquals(12, new HashSet<>(names(list)).size());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // With 25 copies, the pages hold 10, 10 and 5.
        String cat = category("7", 25, "0");
        SpecialAreaActivity a = Robolectric.buildActivity(SpecialAreaActivity.class, new Intent().putExtra("pid", cat).putExtra("name", "专区")).setup().get();
        BaseQuickAdapter<?, ?> list = adapter(a, R.id.list_content);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        TestEnv.waitUntil(() -> list.getData().size() == 10);
        TestEnv.server().fail.put("Goodsout/goodsList", "服务器繁忙");
        assertTrue(refresh.autoLoadMore());
        TestEnv.waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The retry must ask for page 2 again, taking the list to 20. Had the page counter moved
        // on after the failure, page 3 would have added 5 instead.
        assertTrue(refresh.autoLoadMore());
        TestEnv.waitUntil(() -> list.getData().size() > 10);
        assertEquals(20, list.getData().size());
    }
}
