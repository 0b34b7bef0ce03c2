/*
 * Binds GoodsBean entries to item_list_goods rows the same way GoodsAdapter does: name, subtitle,
 * price in a bold asset font, and thumbnail.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class LiuLanAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    FragmentActivity activity;
    public LiuLanAdapter(FragmentActivity activity) {
        // Shares both layout and item type with GoodsAdapter, so renaming any view id in
        // item_list_goods affects both adapters.
        super(R.layout.item_list_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The held FragmentActivity is used here only for getAssets.
        helper.setTypeface(R.id.tv_price, Typeface.createFromAsset(activity.getAssets(), "Oswald_Bold.ttf"));
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_subhead, item.getSubhead());
        helper.setText(R.id.tv_price, item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getThumb());
    }
}
