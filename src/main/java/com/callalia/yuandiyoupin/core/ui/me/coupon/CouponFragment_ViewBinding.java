/*
 * Assigns CouponFragment's listContent from the RecyclerView with id list_content under the given
 * source and sets it back to null on unbind. A missing id or a view of another class makes binding
 * throw.
 */
package com.callalia.yuandiyoupin.core.ui.me.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
