/*
 * Binds each group-buy entry to a row showing its image, name and group price, plus the team size
 * and a summary line with the single-purchase price and the count already grouped.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupGoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GroupAdapter extends BaseQuickAdapter<GroupGoodsBean.ListBean, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.item_list_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsBean.ListBean item) {

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img), item.getThumb());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, item.getGroup_price());
        helper.setText(R.id.tv_num, item.getTeam_people_num() + "人团");
        // For example, a price of 9.9 and a group_num of 12 yield 单买价：￥9.9 | 已拼12件.
        helper.setText(R.id.tv_zh, "单买价：￥" + item.getPrice() + " | 已拼" + item.getGroup_num() + "件");
    }
}
