/*
 * Shows each OrderGoodsBean as a row with thumbnail, goods name, spec-price name and quantity. A
 * tap on the row's container goes through PerfectClickListener's onNoDoubleClick and reaches one
 * externally registered listener. The callback carries neither item nor position. Every text field
 * is rewritten on each bind, so recycled rows never show stale values.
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

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Null until setOnEditBtnClickListener runs; taps made earlier are ignored because of the null
     * check at click time.
     */
    private OnEditBtnClickListener onEditBtnClickListener = null;

    public OrderGoodsAdapter() {
        super(R.layout.item_list_order_goods);
    }

    /**
     * Replaces any earlier listener; passing null turns the row taps into no-ops.
     */
    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderGoodsBean item) {
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        helper.setText(R.id.tv_goods_spec,item.getGoods_spec_price_name());
        // The quantity is prefixed with "x", so a goods_num of 3 shows as "x3".
        helper.setText(R.id.tv_goods_num,"x"+item.getGoods_num());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getGoods_thumb());
        LinearLayout ly_1 = helper.getView(R.id.ly_1);
        ly_1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onEditBtnClickListener != null)
                    onEditBtnClickListener.onClick();
            }
        });
    }

    public interface OnEditBtnClickListener {
        void onClick();
    }
}
