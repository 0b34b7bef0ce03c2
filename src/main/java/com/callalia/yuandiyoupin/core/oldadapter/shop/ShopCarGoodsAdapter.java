/*
 * Binds one cart goods line: its name, spec text, price passed through Spannable.changTVsize,
 * quantity, thumbnail and checkbox state. It handles no clicks itself. Instead it registers the
 * iv_desc, iv_add, iv_delete and cb_check views as child clicks, so the listener that
 * ShopCarAdapter attaches receives them along with the item's position.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.Spannable;

public class ShopCarGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopCarGoodsAdapter() {
        super(R.layout.item_list_shop_car_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_describe, item.getSpec_name());
        helper.setText(R.id.tv_goods_price, Spannable.changTVsize(item.getGoods_price()));
        helper.setText(R.id.tv_buy_num, item.getGoods_num());

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getGoods_thumb());

        // The checkbox only reflects isCheck, so unless a toggle updates the bean, a rebind
        // restores the old state.
        helper.setChecked(R.id.cb_check, item.isCheck());
        helper.addOnClickListener(R.id.iv_desc);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.cb_check);


    }
}
