/*
 * Binds MessageCenterBean.ArticleBean rows into item_list_message_center, setting the title text
 * and the formatted add_time.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.MessageCenterBean;
import com.callalia.yuandiyoupin.utils.DateUtils;

/**
 * One row per article: its title and publishing time.
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.ArticleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // add_time goes to DateUtils.stampToStr as received, so its format and the handling of a
        // missing value are decided there.
        helper.setText(R.id.tv_time, DateUtils.stampToStr(item.getAdd_time()));
    }
}
