/*
 * Shows a group-buy goods card with thumbnail, name, sold count, progress percentage and prices.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupGoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 拼团
 */

public class FlashAdapter extends BaseQuickAdapter<GroupGoodsBean.ListBean,BaseViewHolder>{
    public FlashAdapter() {
        super(R.layout.item_list_flas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsBean.ListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img),item.getThumb());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_price,item.getGroup_price());
        helper.setText(R.id.tv_yishou,"已抢"+item.getSell_count());
        // A percent sign is appended, so "45" becomes "45%".
        helper.setText(R.id.tv_jindu,item.getPercentage()+"%");
        // This call runs after the group price was written, so tv_price ends up showing the hour
        // price.
        helper.setText(R.id.tv_price,item.getHour_price());
        helper.setText(R.id.tv_num,"￥"+item.getPrice());
    }
}
