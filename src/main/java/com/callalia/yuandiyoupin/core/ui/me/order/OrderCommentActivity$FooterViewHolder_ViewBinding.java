/*
 * Looks up the footer's upload image inside the given view and stores it on the holder's ivUpload
 * field. The view must exist and must be an ImageView. unbind later clears that field.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class OrderCommentActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private OrderCommentActivity.FooterViewHolder target;

  public OrderCommentActivity$FooterViewHolder_ViewBinding(OrderCommentActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCommentActivity.FooterViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
