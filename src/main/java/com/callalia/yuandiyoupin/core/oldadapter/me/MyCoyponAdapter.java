/*
 * Shows coupons with a row look chosen by one adapter-wide status rather than by a value on each
 * item. setStatus stores the mode and refreshes, and convert then applies it to every row. Mode 1
 * shows the receive button on the selected background. Modes 2 and 3 hide the button and show a
 * label image on the plain background, and differ only in which label drawable is used.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.MyCouponBean;

public class MyCoyponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    // display mode of the items: 1, 2 or 3
    private int status=1;
    public MyCoyponAdapter() {
        super(R.layout.item_my_coupon);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Without this refresh, rows already on screen would keep the old mode until they were
        // bound again.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_title, item.getConditions_cn());
        helper.setText(R.id.tv_name, item.getShop_name());
        helper.setText(R.id.tv_item, item.getEffective_time());

        helper.setText(R.id.tv_coupon, item.getCoupon_type());
        LinearLayout lyBac = helper.getView(R.id.ly_bac);
        ImageView label = helper.getView(R.id.iv_label);
        TextView tvReceive = helper.getView(R.id.tv_receive);
        // A status other than 1, 2 or 3 matches no branch, so the background, button and label
        // keep whatever the recycled view last had.
        if(status==1){
            lyBac.setBackgroundResource(R.drawable.coupon_bac_sel);
            tvReceive.setVisibility(View.VISIBLE);
            label.setVisibility(View.GONE);
        }
        else if(status==2){
            lyBac.setBackgroundResource(R.drawable.coupon_bac_nor);
            tvReceive.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            label.setImageResource(R.drawable.coupon_str_3);

        }
        else if(status==3){
            lyBac.setBackgroundResource(R.drawable.coupon_bac_nor);
            tvReceive.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            label.setImageResource(R.drawable.coupon_str_2);
        }
        // This runs in every mode, including 2 and 3 where tv_receive is GONE, and a gone view
        // receives no taps.
        helper.addOnClickListener(R.id.tv_receive);
    }
}
