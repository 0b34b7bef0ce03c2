/*
 * Builds the shopping cart as one row per shop, and each row holds its own nested RecyclerView of
 * that shop's goods. A tap on the shop checkbox is reported through this adapter's item-child
 * click callback. Goods-level clicks go to the listener set with setOnGoodsItemChildClickListener,
 * which each nested ShopCarGoodsAdapter receives when its row is bound.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.orderout.ShopCarBean;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.ToastUtils;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    public ShopCarAdapter() {
        super(R.layout.item_list_shop_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCarBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        helper.setChecked(R.id.cb_check, item.isCheck());
        // The checkbox only mirrors isCheck, so the host's child-click handler must update the
        // bean and refresh the row for a toggle to persist.
        helper.addOnClickListener(R.id.cb_check);

        helper.getView(R.id.tv_shop_name).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A shop id of "0" marks a self-operated store, and tapping it shows a toast
                // instead of opening a detail page.
                if (item.getShop_id().equals("0")) {
                    ToastUtils.showLongSafe("自营店铺，无法查看");
                    return;
                }
                ShopDetailActivity.start(mContext, item.getShop_id(), item.getShop_name());

            }
        });

        // A fresh goods adapter is created on every bind, so a recycled row never shows another
        // shop's goods.
        ShopCarGoodsAdapter adapter = new ShopCarGoodsAdapter();
        RecyclerView recyclerView = helper.getView(R.id.list_goods);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The listener must be set before rows are bound, because rows bound earlier keep goods
        // adapters that lack it.
        if (onGoodsItemChildClickListener != null) {
            adapter.setOnItemChildClickListener(onGoodsItemChildClickListener);
        }
        // The shop's goods list is handed to the nested adapter as its data, so the shop row shows
        // each item in that list.
        adapter.addData(item.getGoods_list());

    }

    private OnItemChildClickListener onGoodsItemChildClickListener;

    public void setOnGoodsItemChildClickListener(OnItemChildClickListener onGoodsItemChildClickListener) {
        this.onGoodsItemChildClickListener = onGoodsItemChildClickListener;
    }
}
