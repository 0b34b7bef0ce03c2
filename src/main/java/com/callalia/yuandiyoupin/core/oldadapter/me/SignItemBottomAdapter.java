/*
 * Shows each SignBean.ListBean as a date label whose background reflects sign-in state. Both
 * branches set a drawable, so recycled labels always match their item.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.SignBean;

public class SignItemBottomAdapter extends BaseQuickAdapter<SignBean.ListBean, BaseViewHolder> {

    public SignItemBottomAdapter() {
        super(R.layout.item_list_sign_item_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.ListBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item.getSign_date());
        // Only is_sign == 1 picks bg_coupon_text1; 0 or any other value picks bg_coupon_text2.
        if(item.getIs_sign()==1){
            // 设置背景
            tv_text.setBackgroundResource(R.drawable.bg_coupon_text1);
        }else {
            tv_text.setBackgroundResource(R.drawable.bg_coupon_text2);
        }
    }
}
