/*
 * Holds the reply of ShopoutServer.shop: ShopBean rows nested under list.shop, with page and
 * max_page beside them.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.callalia.yuandiyoupin.core.oldbean.near.ShopBean;
import java.util.List;

public class NearShopBean {
    private ListBean list;
    /**
     * page and max_page are ints, so they read 0 when never set.
     */
    private int page;
    private int max_page;

    public ListBean getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getMax_page() {
        return max_page;
    }

    public static class ListBean {
        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class WhereBean {
        }
    }
}
