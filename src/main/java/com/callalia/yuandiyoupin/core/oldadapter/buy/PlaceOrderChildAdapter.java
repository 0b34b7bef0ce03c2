/*
 * Binds each goods entry of one shop group from BuyInfoResultBean to an
 * item_list_place_order_child row showing name, spec, price, quantity and thumbnail.
 * PlaceOrderGroupAdapter creates one of these per shop row and passes it that shop's goods list.
 */
package com.callalia.yuandiyoupin.core.oldadapter.buy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.Spannable;

import java.util.List;

public class PlaceOrderChildAdapter extends BaseQuickAdapter<BuyInfoResultBean.GoodsBeanX.GoodsBean, BaseViewHolder> {
    public PlaceOrderChildAdapter(List<BuyInfoResultBean.GoodsBeanX.GoodsBean> data) {
        super(R.layout.item_list_place_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyInfoResultBean.GoodsBeanX.GoodsBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_guige, item.getSpec_name());
        // The price is passed through Spannable.changTVsize, so the view shows the styled text
        // that helper returns rather than the raw string.
        helper.setText(R.id.tv_price, Spannable.changTVsize(item.getGoods_price()));
        // The quantity gets a multiplication sign in front, so a goods_num of 2 shows as "×2".
        helper.setText(R.id.tv_num, "×" + item.getGoods_num());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getGoods_thumb());
    }
}
