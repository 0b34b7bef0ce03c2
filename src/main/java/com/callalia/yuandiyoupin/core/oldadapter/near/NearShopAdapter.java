/*
 * Fills one nearby-shop row per ShopBean with its thumbnail, name, description, address and
 * distance, each copied straight from the bean into the item_near_shop layout with no formatting
 * except the distance label.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 附近
 */

public class NearShopAdapter extends BaseQuickAdapter<ShopBean,BaseViewHolder>{
    public NearShopAdapter() {
        super(R.layout.item_near_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getThumb());
        helper.setText(R.id.tv_name,item.getShop_name());
        helper.setText(R.id.tv_description,item.getDescription());
        helper.setText(R.id.tv_address,item.getAddress());
        // The distance string is appended after a fixed label and two spaces, and no unit is added
        // here.
        helper.setText(R.id.tv_distance,"距离  "+item.getDistance());
    }
}
