/*
 * Shows each ShopBean owned by the user as a row with thumbnail, shop name, turnover line and
 * address. Every field is rewritten on each bind.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class OwnShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public OwnShopAdapter() {
        super(R.layout.item_own_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getThumb());
        helper.setText(R.id.tv_name, item.getShop_name());
        // The total is wrapped in a fixed label and unit; a total of "1200" shows as "营业额：1200元".
        helper.setText(R.id.tv_description, "营业额：" + item.getTotal() + "元");
        helper.setText(R.id.tv_address, item.getAddress());

    }
}
