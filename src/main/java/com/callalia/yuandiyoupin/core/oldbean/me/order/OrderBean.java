/*
 * Holds one row of OrderResultBean.list, bound by OrderAdapter. That adapter treats any non-empty
 * refund_type as an after-sale record and otherwise reads order_status codes such as "0" or "2".
 * Both codes stay strings, and null shows as empty text.
 */
package com.callalia.yuandiyoupin.core.oldbean.me.order;

import com.callalia.yuandiyoupin.core.oldbean.buy.OrderGoodsBean;
import java.util.List;

public class OrderBean {
    private String id;
    private String order_no;
    private String order_status;
    private String total_commodity_price;
    private String refund_type;
    private String refund_status;
    private List<OrderGoodsBean> goods_list;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTotal_commodity_price() {
        return total_commodity_price;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public List<OrderGoodsBean> getGoods_list() {
        return goods_list;
    }
}
