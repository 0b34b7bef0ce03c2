/*
 * Shows a coupon's amount, condition text, name, validity and type, then picks its look from two
 * flags: whether it is sold out and whether the user already has it.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.CouponBean;

/**
 * 优惠券
 */

public class CouponAdapter extends BaseQuickAdapter<CouponBean,BaseViewHolder>{
    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponBean item) {
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_title, item.getConditions_cn());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_item, item.getEffective_time());
        helper.setText(R.id.tv_coupon,item.getCoupon_type());
        LinearLayout ly_bac = helper.getView(R.id.ly_bac);
        ImageView iv_label = helper.getView(R.id.iv_label);
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_receive = helper.getView(R.id.tv_receive);
        // A sell_out value of "1" selects the coupon_str_1 label and any other value selects
        // coupon_str_4; a null flag would throw.
        if(item.getSell_out().equals("1")){
            iv_label.setImageResource(R.drawable.coupon_str_1);
        }else{
            iv_label.setImageResource(R.drawable.coupon_str_4);

        }
        // Only a coupon that is not yet held and not sold out gets the active background and the
        // tv_receive view, with the label hidden; for example is_have "1" with sell_out "0" shows
        // the normal background and the coupon_str_4 label.
        if (item.getIs_have().equals("0") && item.getSell_out().equals("0")) {
            ly_bac.setBackgroundResource(R.drawable.coupon_bac_sel);
            tv_receive.setVisibility(View.VISIBLE);
            iv_label.setVisibility(View.GONE);
            tv_coupon.setBackgroundResource(R.drawable.bg_coupon_text1);
        } else {
            ly_bac.setBackgroundResource(R.drawable.coupon_bac_nor);
            tv_receive.setVisibility(View.GONE);
            iv_label.setVisibility(View.VISIBLE);
            tv_coupon.setBackgroundResource(R.drawable.bg_coupon_text2);
        }


    }
}
