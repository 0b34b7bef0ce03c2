/*
 * Renders a category list in which at most one row is highlighted. The chosen index lives in
 * selPosition. setSelPosition stores it and redraws the list. convert compares each row's position
 * with it to toggle the check icon, the text's selected state and the background colour.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.orderin.GoodsCategoryLeft;

public class GoodsSortAdapter extends BaseQuickAdapter<GoodsCategoryLeft, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selPosition = 0;

    public GoodsSortAdapter() {
        super(R.layout.item_list_category_left);
    }

    public int getSelPosition() {
        return selPosition;
    }


    /**
     * Redraws the whole list rather than two rows, so the old selection clears and the new one
     * shows in one pass.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryLeft item) {
        helper.setText(R.id.tv_item, item.getName());
        TextView tvItem = helper.getView(R.id.tv_item);
        LinearLayout rowLayout = helper.getView(R.id.ly_1);
        // Both branches set every visual property, so a recycled row never keeps the highlight of
        // the row it showed before.
        if (selPosition == helper.getPosition()) {
            helper.setVisible(R.id.iv_selected, true);
            tvItem.setSelected(true);
            rowLayout.setBackgroundColor(mContext.getResources().getColor(R.color.f6));
        } else {
            helper.setVisible(R.id.iv_selected, false);
            tvItem.setSelected(false);
            rowLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
