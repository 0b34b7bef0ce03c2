/*
 * Binds each OrderBean into item_list_order: the order number and total with their prefixes, a
 * status label, a nested goods list rebuilt on every bind, and action buttons. statusText and the
 * button logic check the same two codes in the same order, refund_type before order_status. A new
 * status code therefore needs handling in both places.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderBean;

/**
 * One row per order (or after-sale record): number, status, its goods and the total. ly_1, tv_1
 * and tv_4 are reported as child clicks; a tap on the goods goes to the OnEditBtnClickListener
 * with the row position.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Null until setOnEditBtnClickListener is called; goods taps made before then are dropped.
     */
    private OnEditBtnClickListener onEditBtnClickListener = null;

    public OrderAdapter() {
        super(R.layout.item_list_order);
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, item.getOrder_no() == null ? "" : "订单号：" + item.getOrder_no());
        helper.setText(R.id.tv_status, statusText(item));
        helper.setText(R.id.tv_price, item.getTotal_commodity_price() == null ? "" : "￥" + item.getTotal_commodity_price());

        RecyclerView listGoods = helper.getView(R.id.list_goods);
        // A new layout manager and OrderGoodsAdapter are set on every bind, so a recycled row
        // never shows the goods of the order it held before.
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
        goodsAdapter.setOnEditBtnClickListener(new OrderGoodsAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick() {
                // The position is read at tap time rather than at bind, so it follows row moves.
                // If the row is no longer bound it is RecyclerView.NO_POSITION (-1), which is
                // passed on as is.
                if (onEditBtnClickListener != null)
                    onEditBtnClickListener.onClick(helper.getAdapterPosition());
            }
        });
        listGoods.setAdapter(goodsAdapter);
        if (item.getGoods_list() != null) {
            goodsAdapter.addData(item.getGoods_list());
        }

        // The buttons follow the status the list screen acts on: tv_1 cancels an unpaid order,
        // tv_4 pays ("0"), confirms receipt ("2") or deletes ("3", "4").
        String status = item.getOrder_status();
        // Any non-empty refund_type hides both buttons whatever order_status says; e.g.
        // refund_type "1" with status "0" shows neither cancel nor pay.
        boolean isRefund = item.getRefund_type() != null && !item.getRefund_type().isEmpty();
        helper.setGone(R.id.tv_1, !isRefund && "0".equals(status));
        helper.setText(R.id.tv_1, "取消订单");
        String tv4 = null;
        if (!isRefund) {
            if ("0".equals(status)) tv4 = "去付款";
            else if ("2".equals(status)) tv4 = "确认收货";
            else if ("3".equals(status) || "4".equals(status)) tv4 = "删除订单";
        }
        // Statuses "1", "-2", "-3" or null leave tv4 null, so tv_4 is hidden and its old text is
        // never seen.
        helper.setGone(R.id.tv_4, tv4 != null);
        if (tv4 != null) helper.setText(R.id.tv_4, tv4);

        helper.addOnClickListener(R.id.ly_1);
        helper.addOnClickListener(R.id.tv_1);
        helper.addOnClickListener(R.id.tv_4);
    }

    private static String statusText(OrderBean item) {
        if (item.getRefund_type() != null && !item.getRefund_type().isEmpty()) {
            // Refund type "2" reads 换货, and every other non-empty value reads 退货退款.
            return "2".equals(item.getRefund_type()) ? "换货" : "退货退款";
        }
        String status = item.getOrder_status();
        // A switch on a null String throws NullPointerException, so null gets an empty label
        // first.
        if (status == null) return "";
        switch (status) {
            case "0":
                return "等待付款";
            case "1":
                return "等待发货";
            case "-2":
                return "部分商品已发货";
            case "-3":
                return "部分商品已收货";
            case "2":
                return "卖家已发货";
            case "3":
                return "已完成";
            case "4":
                return "已取消";
            default:
                return "";
        }
    }

    public interface OnEditBtnClickListener {
        void onClick(int position);
    }
}
