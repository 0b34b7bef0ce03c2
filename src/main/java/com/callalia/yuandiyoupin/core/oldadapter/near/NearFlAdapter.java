/*
 * Binds each recommended category entry to a list row, showing its name in tv_text and loading its
 * image into iv_pic, using the item_list_near_type layout for every row.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.indexout.CatelistBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

/**
 * 推荐分类
 */

public class NearFlAdapter extends BaseQuickAdapter<CatelistBean,BaseViewHolder>{
    public NearFlAdapter() {
        super(R.layout.item_list_near_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatelistBean item) {
        helper.setText(R.id.tv_text,item.getName());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getImg());
    }
}
