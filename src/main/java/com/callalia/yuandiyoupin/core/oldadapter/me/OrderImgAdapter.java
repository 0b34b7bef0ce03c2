/*
 * Shows ImageBean thumbnails in a list and can also show a delete icon on each one. The
 * constructor flag fixes, for the adapter's lifetime, whether that icon is shown on every row.
 * Delete taps are reported through BaseQuickAdapter's item-child click mechanism, so the owner
 * handles removal.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class OrderImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    private boolean showDel = false;

    public OrderImgAdapter() {
        super(R.layout.item_list_order_img);
    }

    public OrderImgAdapter(boolean showDel) {
        super(R.layout.item_list_order_img);
        this.showDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());
        // setVisible hides with INVISIBLE rather than GONE, so the icon's space stays in the
        // layout.
        helper.setVisible(R.id.iv_delete, showDel);
        // Registered even when the icon is hidden; taps then reach the adapter's child-click
        // listener with the row position.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
