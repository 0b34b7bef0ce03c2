package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds PaymentSuccessfulActivity's view fields in activity_payment_successful. unbind() clears
 * the fields. PaymentSuccessfulActivity has no @BindView or @OnClick, so these ids follow its
 * field names.
 */
public class PaymentSuccessfulActivity_ViewBinding implements Unbinder {
  private PaymentSuccessfulActivity target;

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessfulActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvShopName = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvOk = null;
  }
}
