/*
 * Binds each CatelistBean to a tile showing its image and name, using one layout for every row,
 * and leaves clicks to any listener the host sets on the adapter.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.indexout.CatelistBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class ShopZhuanQuAdapter extends BaseQuickAdapter<CatelistBean, BaseViewHolder> {

    public ShopZhuanQuAdapter() {
        super(R.layout.item_list_shop_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatelistBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());
        helper.setText(R.id.tv_text, item.getName());

    }
}
