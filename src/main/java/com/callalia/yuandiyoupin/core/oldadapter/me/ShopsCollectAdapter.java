/*
 * Shows each ShopsCollectBean as a row with the shop's thumbnail, name and address. No clicks are
 * wired here, so any tap handling has to be set on the adapter by its owner.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.ShopsCollectBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class ShopsCollectAdapter extends BaseQuickAdapter<ShopsCollectBean, BaseViewHolder> {
    public ShopsCollectAdapter() {
        super(R.layout.item_list_collect_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsCollectBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getThumb());
        helper.setText(R.id.tv_name,item.getShop_name());
        helper.setText(R.id.tv_address,item.getAddress());
    }
}
