/*
 * Renders OrderInfoBean.goods_list group by group, each row holding its own nested goods list.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderInfoBean;

/**
 * Order detail: one row per shop with its goods, each goods row bound by OrderInfoGoodsAdapter.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfoBean.GoodsListBeanX, BaseViewHolder> {

    public OrderInfoAdapter() {
        super(R.layout.item_list_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.GoodsListBeanX item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        RecyclerView listGoods = helper.getView(R.id.list_goods);
        // A new layout manager and OrderInfoGoodsAdapter are set on every bind, so a recycled row
        // shows only the current shop's goods.
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
        OrderInfoGoodsAdapter adapter = new OrderInfoGoodsAdapter();
        listGoods.setAdapter(adapter);
        // A shop with a null goods list shows just its name.
        if (item.getGoods_list() != null) {
            adapter.addData(item.getGoods_list());
        }
    }
}
