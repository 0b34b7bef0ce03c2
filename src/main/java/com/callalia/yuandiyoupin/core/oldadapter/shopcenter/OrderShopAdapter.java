package com.callalia.yuandiyoupin.core.oldadapter.shopcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderShopBean;

/**
 * One row per order of the user's shop. tv_1 (ship) is shown for paid orders waiting for delivery
 * and is reported as a child click.
 */
public class OrderShopAdapter extends BaseQuickAdapter<OrderShopBean.ListBean, BaseViewHolder> {

    public OrderShopAdapter() {
        super(R.layout.item_list_shop_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopBean.ListBean item) {
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_no());
        helper.setText(R.id.tv_name, item.getConsignee() + "  " + item.getPhone());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_price, "￥" + item.getTotal_commodity_price());
        helper.setGone(R.id.tv_1, "1".equals(item.getOrder_status()));
        helper.addOnClickListener(R.id.tv_1);
    }
}
