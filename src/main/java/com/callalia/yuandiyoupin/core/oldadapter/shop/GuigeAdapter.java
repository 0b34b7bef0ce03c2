/*
 * Shows the spec groups of a product, with one row per group holding its name and a flow layout of
 * options built by Guige2Adapter. Tapping an option makes it the only selected one in its group by
 * rewriting the 'is' flags on that group's beans. The tap then refreshes the chips and calls the
 * registered OnEditBtnClickListener, so the caller can react to the new choice.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsSpecItemBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SpecListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GuigeAdapter extends BaseQuickAdapter<SpecListBean, BaseViewHolder> {

    /**
     * Holds only the flow layout of the row bound last; each tap listener captures its own adapter
     * and item instead.
     */
    private TagFlowLayout tagFlowLayout;

    public GuigeAdapter() {
        super(R.layout.item_list_guige);
    }

    private OnEditBtnClickListener onEditBtnClickListener = null;

    public interface OnEditBtnClickListener {
        void onClick();
    }


    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SpecListBean item) {
        helper.setText(R.id.tv_item, item.getName());
        tagFlowLayout = helper.getView(R.id.id_flowlayout);
        // A new chip adapter is made on every bind, so the chips are rebuilt from the current
        // flags each time the row is shown.
        final Guige2Adapter adapter = new Guige2Adapter(item.getGoods_spec_item());
        tagFlowLayout.setAdapter(adapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // "1" = unselected, "2" = selected
                for (int i = 0; i < item.getGoods_spec_item().size(); i++) {
                    item.getGoods_spec_item().get(i).setIs("1");
                }
                item.getGoods_spec_item().get(position).setIs("2");
                adapter.notifyDataChanged();
                // A listener must be set before any tap, since it is called here without a null
                // check.
                onEditBtnClickListener.onClick();
                return false;
            }
        });

    }

}
