/*
 * Fills item_list_fans rows from FansBean with the avatar, real name, phone and creation date. No
 * click handling is attached to these rows.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.FansBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_list_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        // The avatar goes through loadHeaderImage, not the loadImage call that the goods adapters
        // use for their thumbnails.
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_1, item.getRealname());
        helper.setText(R.id.tv_2, item.getPhone());
        helper.setText(R.id.tv_time, item.getCre_date());
    }
}
