/*
 * Lists the refund types of a sub-order as selectable rows, each showing its title and a checked
 * or unchecked image that follows the item's isChecked flag.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.order.SubOrderDBean;

public class AfterSaleAdapter extends BaseQuickAdapter<SubOrderDBean.RefundTypeBean, BaseViewHolder> {
    public AfterSaleAdapter() {
        super(R.layout.item_list_after_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubOrderDBean.RefundTypeBean item) {
        helper.setText(R.id.tv_price, item.getTitle());
        ImageView cbCheckAll = helper.getView(R.id.cb_check_all);
        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state; after the flag changes, the row only updates once it is bound again.
        if(item.isChecked()){
            cbCheckAll.setImageResource(R.drawable.coupon_btn_checked_true);
        }
        else{
            cbCheckAll.setImageResource(R.drawable.coupon_btn_checked_false);
        }
    }
}
