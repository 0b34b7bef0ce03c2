/*
 * Shows goods as rows with name, price and thumbnail, drawing the price in a bold font loaded from
 * the app assets through the activity passed to the constructor.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 附近外卖
 */

public class NearShopGoodsAcapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    FragmentActivity activity;
    public NearShopGoodsAcapter(FragmentActivity activity) {
        super(R.layout.item_list_order_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The typeface is created from the asset file on every bind through the stored activity's
        // assets, so that activity must not be null.
        helper.setTypeface(R.id.tv_goods_spec, Typeface.createFromAsset(activity.getAssets(), "Oswald_Bold.ttf"));
        helper.setText(R.id.tv_goods_name,item.getName());
        // The price goes into the tv_goods_spec view, which is the same view given the bold font
        // above.
        helper.setText(R.id.tv_goods_spec,item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getThumb());
    }
}
