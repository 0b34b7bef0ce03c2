/*
 * Renders coupons from MyCouponListBean with amount, condition text, name, validity and type, and
 * styles each row by its same_time value. Rows whose same_time is not "0" get the selected
 * background and a check image that follows isChecked. They also register tv_receive, so taps on
 * it reach the adapter's item-child click listener. Rows with "0" get the plain look and do not
 * register that view.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.MyCouponListBean;

public class MyCouponListAdapter extends BaseQuickAdapter<MyCouponListBean, BaseViewHolder> {
    public MyCouponListAdapter() {
        super(R.layout.item_list_my_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean item) {
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_title, item.getConditions_cn());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_item, item.getEffective_time());

        helper.setText(R.id.tv_coupon, item.getCoupon_type());
        LinearLayout lyBac = helper.getView(R.id.ly_bac);
        TextView tvType = helper.getView(R.id.tv_coupon);
        ImageView cbCheckAll = helper.getView(R.id.cb_check_all);

        // only coupons with same_time other than "0" get the check mark and click handling
        if(item.getSame_time().equals("0")){
            // For "0" rows the two backgrounds change and the check image goes back to the
            // row's unchecked default.
            lyBac.setBackgroundResource(R.drawable.coupon_bac_nor);
            tvType.setBackgroundResource(R.drawable.bg_coupon_text1);
            cbCheckAll.setImageResource(R.drawable.coupon_btn_checked_false);
        }
        else {
            // Each branch sets both the row background and the type-label background, so a
            // recycled row always takes on the style of its new item.
            lyBac.setBackgroundResource(R.drawable.coupon_bac_sel);
            tvType.setBackgroundResource(R.drawable.bg_coupon_text2);
            if(item.isChecked()){
                cbCheckAll.setImageResource(R.drawable.coupon_btn_checked_true);
            }
            else{
                cbCheckAll.setImageResource(R.drawable.coupon_btn_checked_false);
            }
            helper.addOnClickListener(R.id.tv_receive);
        }
    }
}
