/*
 * Binds the five views that AfterSaleActivity attaches its own click listeners to; no listener is
 * set here, so unbind() only has fields to clear.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Fills AfterSaleActivity's view fields from activity_after_sale, and clears them again in unbind().
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Looks up from the decor view, which holds content only after setContentView, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the layout or the view has
    // another type.
    target.tvTypeRefund = Utils.findRequiredViewAsType(source, R.id.tv_type_refund, "field 'tvTypeRefund'", TextView.class);
    target.tvTypeExchange = Utils.findRequiredViewAsType(source, R.id.tv_type_exchange, "field 'tvTypeExchange'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind throws here, as target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeRefund = null;
    target.tvTypeExchange = null;
    target.tvReason = null;
    target.etDescription = null;
    target.tvSubmit = null;
  }
}
