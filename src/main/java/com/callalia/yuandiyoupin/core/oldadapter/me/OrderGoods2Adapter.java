/*
 * Shows each OrderGoodsBean as a row holding only the goods thumbnail. A tap on the row's
 * container goes through PerfectClickListener's onNoDoubleClick and is passed on to one listener
 * registered from outside. The callback carries no item or position, so every row reports the same
 * event.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.buy.OrderGoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

public class OrderGoods2Adapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Stays null until the setter is called; the click handler checks it when the tap happens, so
     * taps before registration do nothing.
     */
    private OnEditBtnClickListener onEditBtnClickListener = null;

    public OrderGoods2Adapter() {
        super(R.layout.item_list_order_goods2);
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getGoods_thumb());
        LinearLayout ly_1 = helper.getView(R.id.lt_1);
        // Each bind attaches a new listener object, replacing the one left on a recycled row by
        // its previous item.
        ly_1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onEditBtnClickListener != null)
                    onEditBtnClickListener.onClick();
            }
        });
    }

    /**
     * Takes no arguments, so a receiver cannot tell which goods row was tapped.
     */
    public interface OnEditBtnClickListener {
        void onClick();
    }
}
