/*
 * Lists bank cards in item_list_bank_card rows with the bank name and the card number, and draws
 * the number in a font loaded from the activity's assets.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.accountin.BankCardBean;

public class BankCardsAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    FragmentActivity activity;
    public BankCardsAdapter(FragmentActivity activity) {
        super(R.layout.item_list_bank_card);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        // The bold font goes on tv_bank_code_pre, the same view that then receives getCart_no, so
        // the card number is the text drawn in that face.
        helper.setTypeface(R.id.tv_bank_code_pre, Typeface.createFromAsset(activity.getAssets(), "Oswald_Bold.ttf"));
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        helper.setText(R.id.tv_bank_code_pre, item.getCart_no());
    }
}
