/*
 * Lists a shop's extra images: for each InfoImagesBean it writes the name to tv_name and passes
 * the image value to ImageLoadUitls for iv_pic, in the item_list_shop_imgs layout.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.nearout.SgopInfoBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 商家多张图片
 */

public class NearShopImgsAdapter extends BaseQuickAdapter<SgopInfoBean.ShopBean.InfoImagesBean,BaseViewHolder>{
    FragmentActivity activity;
    public NearShopImgsAdapter(FragmentActivity activity) {
        super(R.layout.item_list_shop_imgs);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SgopInfoBean.ShopBean.InfoImagesBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getImages());
    }
}
