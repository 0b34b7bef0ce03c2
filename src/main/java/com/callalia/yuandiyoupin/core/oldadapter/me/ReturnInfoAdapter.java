/*
 * Shows ImageBean images in read-only form, one thumbnail per row. There is no delete icon and no
 * click handling, unlike the image adapters used for editing.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 退款详情
 */
public class ReturnInfoAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ReturnInfoAdapter() {
        super(R.layout.item_list_order2_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getImg());
    }
}
