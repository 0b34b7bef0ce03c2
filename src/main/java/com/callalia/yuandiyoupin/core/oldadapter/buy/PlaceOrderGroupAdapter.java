/*
 * Shows one row per shop group in the order data, setting the shop name and logo and then filling
 * the row's inner RecyclerView with a PlaceOrderChildAdapter over that shop's goods. The
 * constructor passes no list, so the data is supplied to the adapter later.
 */
package com.callalia.yuandiyoupin.core.oldadapter.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class PlaceOrderGroupAdapter extends BaseQuickAdapter<BuyInfoResultBean.GoodsBeanX, BaseViewHolder> {
    public PlaceOrderGroupAdapter() {
        super(R.layout.item_list_place_order_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyInfoResultBean.GoodsBeanX item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getShop_thumb());

        RecyclerView rcList = helper.getView(R.id.list_goods);
        // A new layout manager and child adapter are built on every bind, so a recycled row drops
        // the previous shop's goods and shows only the current item's list.
        rcList.setLayoutManager(new LinearLayoutManager(mContext));
        PlaceOrderChildAdapter adapter = new PlaceOrderChildAdapter(item.getGoods());
        rcList.setAdapter(adapter);
    }
}
