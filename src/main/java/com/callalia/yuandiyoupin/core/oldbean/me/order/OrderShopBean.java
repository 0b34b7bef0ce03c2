/*
 * Holds one page of orders: a list of ListBean entries, each an order's identifiers, status,
 * delivery contact and total price as text, together with page and max_page.
 */
package com.callalia.yuandiyoupin.core.oldbean.me.order;

import java.util.List;

public class OrderShopBean {
    /**
     * Reads null, not an empty list, when never set; getList returns this same list object, so
     * changes to it change the bean.
     */
    private List<ListBean> list;
    private int page;
    /**
     * Both page ints read 0 when never set.
     */
    private int max_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getMax_page() {
        return max_page;
    }

    public static class ListBean {
        private String order_id;
        private String order_no;
        private String order_status;
        private String consignee;
        private String phone;
        private String address;
        /**
         * Kept as text, so a caller must parse it before any arithmetic.
         */
        private String total_commodity_price;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getTotal_commodity_price() {
            return total_commodity_price;
        }
    }
}
