/*
 * Lists plain reason strings, each numbered by its row.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundReasonAdapter() {
        super(R.layout.item_list_after_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position starts at 0, hence the +1: the third string "X" shows as "3.X".
        helper.setText(R.id.tv_name,(helper.getPosition()+1) + "." + item);
    }

}
