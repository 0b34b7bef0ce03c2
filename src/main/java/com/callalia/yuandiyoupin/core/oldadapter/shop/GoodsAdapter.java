/*
 * Shows goods rows with image, name and price, drawing the price in a bold font loaded from assets
 * through the activity given to the constructor.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.app.Activity;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 商品展示
 */

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder>{
    Activity activity;
    public GoodsAdapter(Activity activity) {
        super(R.layout.old_item_list_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The typeface is rebuilt from the asset file on each bind, and a null activity would
        // throw here.
        helper.setTypeface(R.id.tv_price, Typeface.createFromAsset(activity.getAssets(),"Oswald_Bold.ttf"));
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image),item.getThumb());
        helper.setText(R.id.tv_goods_name,item.getName());
        helper.setText(R.id.tv_price,item.getPrice());
    }
}
