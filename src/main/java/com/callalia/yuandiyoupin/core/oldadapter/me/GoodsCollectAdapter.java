/*
 * Shows collected goods from CollectResultBean with thumbnail, name and price in the
 * old_item_list_goods layout, using the activity's assets for the price font.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.CollectResultBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GoodsCollectAdapter extends BaseQuickAdapter<CollectResultBean, BaseViewHolder> {
    FragmentActivity activity;

    public GoodsCollectAdapter(FragmentActivity activity) {
        // Uses old_item_list_goods, whereas GoodsAdapter and LiuLanAdapter use item_list_goods,
        // and this adapter sets no subtitle.
        super(R.layout.old_item_list_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectResultBean item) {
        // The font is applied before the price text, and both target tv_price.
        helper.setTypeface(R.id.tv_price, Typeface.createFromAsset(activity.getAssets(), "Oswald_Bold.ttf"));
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getThumb());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_price, item.getPrice());
    }
}
