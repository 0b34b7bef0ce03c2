/*
 * Shows GoodsBean items in item_list_goods rows with name, subtitle, price and thumbnail. The
 * FragmentActivity is kept only to reach its assets for the price font.
 */
package com.callalia.yuandiyoupin.core.oldadapter.goods;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    FragmentActivity activity;
    public GoodsAdapter(FragmentActivity activity) {
        super(R.layout.item_list_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // createFromAsset runs on every bind and loads Oswald_Bold.ttf from the activity's assets
        // each time a row appears; the file must be present in assets, or font creation fails.
        helper.setTypeface(R.id.tv_price, Typeface.createFromAsset(activity.getAssets(), "Oswald_Bold.ttf"));
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_subhead, item.getSubhead());
        helper.setText(R.id.tv_price, item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getThumb());
    }
}
