/*
 * Finds the footer's upload ImageView in the given view and stores it on the holder, then unbind
 * clears that field and the held target.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ApplyShopActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ApplyShopActivity.FooterViewHolder target;

  @UiThread
  public ApplyShopActivity$FooterViewHolder_ViewBinding(ApplyShopActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyShopActivity.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
