/*
 * Binds a goods review row with the reviewer's avatar and name, the text, rating, purchased spec
 * and time, and a horizontal strip of review photos built with UploadImgAdapter.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldadapter.me.UploadImgAdapter;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.CommentBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 评价
 */

public class EvaluateAdapter extends BaseQuickAdapter<CommentBean.ListBean,BaseViewHolder>{
    public EvaluateAdapter() {
        super(R.layout.item_list_evalute);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.civ_header),item.getUser().getHeadimgurl());
        helper.setText(R.id.tv_user_name,item.getUser().getNickname());
        helper.setText(R.id.tv_text,item.getContent());
        // Float.parseFloat throws if the service attitude score is null or not numeric.
        helper.setRating(R.id.ratingbar,Float.parseFloat(item.getService_attitude()));
        helper.setText(R.id.tv_buy_goods,item.getSpec_name());
        // setGone here takes a visibility flag, so true shows the spec line and false removes it
        // when the spec name is empty.
        if (TextUtils.isEmpty(item.getSpec_name())){
            helper.setGone(R.id.tv_buy_goods,false);
        }else {
            helper.setGone(R.id.tv_buy_goods,true);
        }
        helper.setText(R.id.tv_time,item.getTime());
        RecyclerView list_content = helper.getView(R.id.list_content);
        // A new layout manager and image adapter are created on each bind, so a recycled row never
        // keeps photos from a previous review.
        list_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        UploadImgAdapter uploadImgAdapter = new UploadImgAdapter();
        // Empty photo entries are skipped, so the strip shows only non-empty addresses.
        for (String str:item.getImages()){
            if (!TextUtils.isEmpty(str)){
                uploadImgAdapter.addData(new ImageBean(str));
            }
        }
        list_content.setAdapter(uploadImgAdapter);

    }
}
