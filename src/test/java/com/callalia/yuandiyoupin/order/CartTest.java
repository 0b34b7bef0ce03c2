/*
 * Tests the cart screen against the server: each test adds goods 1, 5 and 6 once each through
 * makeCart, opens ShopCarActivity and stores its shop-grouped list in list. goods reaches a goods
 * row inside one shop's nested list, and cartNum asks the server how many items the cart holds.
 * The tests tick goods and shops and check the total, change quantities, open shop pages, delete
 * in edit mode and reach the empty cart.
 */
package com.callalia.yuandiyoupin.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.callalia.yuandiyoupin.order.Fx.*;
import static org.junit.Assert.*;

/** The cart (ShopCarActivity): select and total, change quantity, open a shop, edit and delete, the empty cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Set by each test right after the screen opens; goods reads it.
     */
    private RecyclerView list;

    private View goods(int shop, int row) {
        return item((RecyclerView) item(list, shop).findViewById(R.id.list_goods), row);
    }

    private int cartNum() {
        // The regex replaces the whole reply with the digits of its result field; if the reply has
        // no such field the text stays as it was and parseInt throws.
        return Integer.parseInt(TestEnv.call("Orderout/cartNum", "user_id=" + uid).replaceAll(".*\"result\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void selectTotalQuantityAndShops() {
        buyer("13900001201");
        call("Orderin/makeCart", "type=add&goods=" + enc("[{\"goods_id\":\"1\",\"goods_num\":\"1\"},{\"goods_id\":\"5\",\"goods_num\":\"1\"},{\"goods_id\":\"6\",\"goods_num\":\"1\"}]"));
        ShopCarActivity car = open(ShopCarActivity.class, new Intent());
        list = car.findViewById(R.id.list_content);
        TextView total = car.findViewById(R.id.tv_amount_money);
        goods(0, 0).findViewById(R.id.cb_check).performClick();
        // Goods 1 alone costs 39.90; one more makes 39.90 × 2 = 79.80.
        assertEquals("39.90", text(total));
        goods(0, 0).findViewById(R.id.iv_add).performClick();
        // Waits for both the server count (3 + 1 = 4) and the new total, since the quantity change
        // goes through the server.
        TestEnv.waitUntil(() -> cartNum() == 4 && "79.80".equals(text(total)));
        assertEquals("2", text(goods(0, 0).findViewById(R.id.tv_buy_num)));
        goods(0, 0).findViewById(R.id.iv_desc).performClick();
        TestEnv.waitUntil(() -> cartNum() == 3 && "39.90".equals(text(total)));
        goods(0, 0).findViewById(R.id.iv_desc).performClick();
        // A second minus at quantity 1 leaves it at 1.
        assertEquals("1", text(goods(0, 0).findViewById(R.id.tv_buy_num)));
        // the shop check carries its own goods only (the first shop's other goods stays unticked); unchecking all gives 0.00
        item(list, 1).findViewById(R.id.cb_check).performClick();
        // Ticking the second shop adds only its goods: 238.90 minus 39.90 leaves 199.00 for that
        // shop.
        assertEquals("238.90", text(total));
        // The first tap selects every row and the second clears them, giving 0.00.
        tap(car.findViewById(R.id.cb_check_all));
        tap(car.findViewById(R.id.cb_check_all));
        assertEquals("0.00", text(total));
        // the self-run shop has no page; another shop opens its page
        item(list, 0).findViewById(R.id.tv_shop_name).performClick();
        settle();
        assertEquals("自营店铺，无法查看", ShadowToast.getTextOfLatestToast());
        item(list, 1).findViewById(R.id.tv_shop_name).performClick();
        // The second shop's name opens its detail page with shop id 1.
        assertEquals("1", next(car, ShopDetailActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void editDeleteAndEmptyCart() {
        buyer("13900001202");
        call("Orderin/makeCart", "type=add&goods=" + enc("[{\"goods_id\":\"1\",\"goods_num\":\"1\"},{\"goods_id\":\"5\",\"goods_num\":\"1\"},{\"goods_id\":\"6\",\"goods_num\":\"1\"}]"));
        ShopCarActivity car = open(ShopCarActivity.class, new Intent());
        list = car.findViewById(R.id.list_content);
        // The right-hand title button switches to edit mode, which shows the delete bar.
        car.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, car.findViewById(R.id.ly_delete).getVisibility());
        // Deleting the first shop's second goods leaves that shop one row and the cart two items.
        goods(0, 1).findViewById(R.id.iv_delete).performClick();
        TestEnv.waitUntil(() -> ((RecyclerView) item(list, 0).findViewById(R.id.list_goods)).getAdapter().getItemCount() == 1);
        assertEquals(2, cartNum());
        goods(0, 0).findViewById(R.id.cb_check).performClick();
        tap(car.findViewById(R.id.ly_delete));
        // Deleting the ticked row leaves one item and one shop group.
        TestEnv.waitUntil(() -> cartNum() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("0.00", text(car.findViewById(R.id.tv_amount_money)));   // nothing selected after the reload
        tap(car.findViewById(R.id.cb_check_all));
        tap(car.findViewById(R.id.ly_delete));
        // Deleting everything shows the empty-cart view and the server count drops to 0.
        TestEnv.waitUntil(() -> car.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, cartNum());
        tap(car.findViewById(R.id.tv_to_shop));
        // The go-shopping button finishes the cart and sets MainActivity's static flag for the
        // shop tab.
        assertTrue(car.isFinishing() && MainActivity.showShopFragment);
    }
}
