/*
 * Binds a shop review row with the reviewer's avatar and nickname, the review text and time, a
 * star rating parsed from the service attitude score, and up to three review photos.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopPJBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 商家评价
 */

public class ShopPJAdapter extends BaseQuickAdapter<ShopPJBean.ListBean,BaseViewHolder>{
    public ShopPJAdapter() {
        super(R.layout.item_list_pingjia);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPJBean.ListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getUser().getHeadimgurl());
        helper.setText(R.id.tv_name,item.getUser().getNickname());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_date,item.getTime());
        // Float.parseFloat throws on a null or non-numeric score, so the value must be a number
        // such as "4.5".
        helper.setRating(R.id.ratingbar,Float.parseFloat(item.getService_attitude()));

        LinearLayout ll_pingjia_iv = helper.getView(R.id.ll_pingjia_iv);
        // The photo strip is hidden entirely when there are no images, and a null image list would
        // throw here.
        if (item.getImages().size()==0){
            ll_pingjia_iv.setVisibility(View.GONE);
        }else {
            ll_pingjia_iv.setVisibility(View.VISIBLE);
        }

        // All three slots are hidden first because recycled rows keep the visibility left by the
        // previous review.
        helper.setVisible(R.id.iv_img_1,false).setVisible(R.id.iv_img_2,false).setVisible(R.id.iv_img_3,false);
        // Only the first three images are shown and later ones are ignored; for example ["a", ""]
        // shows slot 1, keeps slot 2 hidden while the loader still gets the empty string, and
        // leaves slot 3 hidden.
        for(int i=0;i<item.getImages().size();i++){
            if(i==0){
                helper.setVisible(R.id.iv_img_1,!TextUtils.isEmpty(item.getImages().get(0)));
                ImageLoadUitls.loadImage(helper.getView(R.id.iv_img_1),item.getImages().get(0));
            }else if(i==1){
                helper.setVisible(R.id.iv_img_2,!TextUtils.isEmpty(item.getImages().get(1)));
                ImageLoadUitls.loadImage(helper.getView(R.id.iv_img_2),item.getImages().get(1));
            }else if (i==2){
                helper.setVisible(R.id.iv_img_3,!TextUtils.isEmpty(item.getImages().get(2)));
                ImageLoadUitls.loadImage(helper.getView(R.id.iv_img_3),item.getImages().get(2));
            }
        }
    }
}
