/*
 * Binds one goods line of an order detail: thumbnail, name, quantity, a ￥-prefixed price, spec
 * text, a self-operated badge and up to two action buttons. The order_status string decides the
 * buttons' labels and visibility. Taps do no work here. Each tap posts an RxBus event, and the
 * same status, read at tap time, chooses the event code and its payload (tracking number, line id
 * or goods id). Whatever subscribes to those codes carries out the action. order_status and
 * shop_id must be non-null, because both are compared with equals and the status also drives a
 * string switch.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderInfoBean;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

public class OrderInfoGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.GoodsListBeanX.GoodsListBean, BaseViewHolder> {
    public OrderInfoGoodsAdapter() {
        super(R.layout.item_list_order_info_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean.GoodsListBeanX.GoodsListBean item) {

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img), item.getGoods_thumb());
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_num, "x" + item.getGoods_num());
        helper.setText(R.id.tv_price, "￥" + item.getGoods_price());
        // 规格
        helper.setText(R.id.tv_goods_guige, item.getGoods_spec_price_name());
        // tv_1 and tv_2 are generic slots; their meaning comes from the status switch below.
        final TextView tv_1 = helper.getView(R.id.tv_1);
        final TextView tv_2 = helper.getView(R.id.tv_2);
        // The captured final item is the one bound at this time; rebinding a recycled row attaches
        // a new listener for the new item.
        tv_1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 已发货时，查询物流
                if (item.getOrder_status().equals("2")) {
                    RxBus.getDefault().post(RxCodeConstants.VIEW_LOG_ISTICS, item.getTracking_number());
                    // 待发货，申请退款
                } else if (item.getOrder_status().equals("1")) {
                    // Statuses 1 and 3 both post AFTER_SALE with the line id, while tv_2 events
                    // carry the goods id instead.
                    RxBus.getDefault().post(RxCodeConstants.AFTER_SALE, item.getId());
                    // 已完成，申请售后
                } else if (item.getOrder_status().equals("3")) {
                    RxBus.getDefault().post(RxCodeConstants.AFTER_SALE, item.getId());
                }
            }
        });
        // For status 1 tv_2 is hidden, and no branch here handles it.
        tv_2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 已发货 点击确认收货
                if (item.getOrder_status().equals("2")) {
                    RxBus.getDefault().post(RxCodeConstants.CONFIRM_RECEIPT, item.getGoods_id());
                    // 已完成 去评价
                } else if (item.getOrder_status().equals("3")) {
                    RxBus.getDefault().post(RxCodeConstants.TO_EVALUATE, item.getGoods_id());
                }
            }
        });
        // 0是自营
        if(item.getShop_id().equals("0")){
            // With BaseViewHolder.setGone, true means VISIBLE and false means GONE, so the badge
            // shows only when shop_id is "0".
            helper.setGone(R.id.tv_zy, true);
        }else{
            helper.setGone(R.id.tv_zy, false);
        }
        LogUtils.e("商品状态" + item.getOrder_status());
        // Both buttons are hidden before the switch so a recycled row doesn't keep buttons from
        // its previous status. Any status not listed, handled by default, stays with both hidden.
        helper.setGone(R.id.tv_1, false);
        helper.setGone(R.id.tv_2, false);
        switch (item.getOrder_status()) {
            // 预订单不需要操作按钮
            case "0":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            // 已付款待发货 只有一个申请退款
            case "1":
                helper.setText(R.id.tv_1, "申请退款");
                helper.setGone(R.id.tv_1, true);
                helper.setGone(R.id.tv_2, false);
                break;
            // 已发货待收货 有查询物流和确认收货
            case "2":
                helper.setText(R.id.tv_1, "查看物流");
                helper.setText(R.id.tv_2, "确认收货");
                helper.setGone(R.id.tv_1, true);
                helper.setGone(R.id.tv_2, true);
                break;
            // 已完成 确认收货后
            case "3":
                helper.setText(R.id.tv_1, "申请售后");
                helper.setText(R.id.tv_2, "去评价");
                helper.setGone(R.id.tv_1, true);
                helper.setGone(R.id.tv_2, true);
                break;
            // 交易完成
            case "4":
                // There is no break, so this case runs on into case 5, which hides the same two
                // buttons; the result is the same.
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
            // 以售后订单不需要操作按钮
            case "5":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            // 取消订单
            case "-1":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-2":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-3":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-4":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-5":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-6":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-7":
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            default:
                break;
        }
    }
}
