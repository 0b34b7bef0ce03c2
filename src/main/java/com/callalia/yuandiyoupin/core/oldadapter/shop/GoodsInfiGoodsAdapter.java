/*
 * Binds each GoodsBean in a RecyclerView list to a row that shows its thumbnail image and its
 * name, using the one item layout handed to BaseQuickAdapter.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GoodsInfiGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsInfiGoodsAdapter() {
        // Every row uses this layout, since no multi-type handling is set up.
        super(R.layout.item_goods_info_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getThumb());
        helper.setText(R.id.tv_text,item.getName());
    }
}
