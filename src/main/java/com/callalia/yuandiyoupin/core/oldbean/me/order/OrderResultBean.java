/*
 * Reply of OrderOutServer.orderList and refundList: the OrderBean rows of one page, with PageBean
 * holding page and max_page as ints that read 0 when unset.
 */
package com.callalia.yuandiyoupin.core.oldbean.me.order;

import java.util.List;

public class OrderResultBean {
    private List<OrderBean> list;
    private PageBean page;

    public List<OrderBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int page;
        private int max_page;

        public int getMax_page() {
            return max_page;
        }
    }
}
