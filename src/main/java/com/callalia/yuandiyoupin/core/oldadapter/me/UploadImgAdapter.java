/*
 * Shows chosen ImageBean images in an upload list, with an optional delete icon on each. The
 * constructor flag fixes whether the icon is shown on all rows. Delete taps go to
 * BaseQuickAdapter's child-click listener, which owns removal.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class UploadImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    /**
     * False in the no-argument constructor, so that form never shows delete icons.
     */
    private boolean showDel = false;

    public UploadImgAdapter() {
        super(R.layout.item_list_upload_img);
    }

    public UploadImgAdapter(boolean showDel) {
        super(R.layout.item_list_upload_img);
        this.showDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());
        // INVISIBLE rather than GONE is used when false, so the row keeps the icon's space.
        helper.setVisible(R.id.iv_delete, showDel);
        // Registered on every bind even when hidden; the owner's child-click listener receives the
        // row position.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
