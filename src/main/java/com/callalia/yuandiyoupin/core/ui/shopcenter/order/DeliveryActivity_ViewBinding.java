package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds DeliveryActivity's view fields in activity_delivery and routes clicks on tv_sel_fu_bl and
 * tv_submit to onViewClicked. unbind() clears them.
 */
public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  private View tvSelExpressView;
  private View tvSubmitView;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.etTrackingNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etTrackingNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_fu_bl, "field 'tvSelExpress' and method 'onViewClicked'");
    target.tvSelExpress = Utils.castView(view, R.id.tv_sel_fu_bl, "field 'tvSelExpress'", TextView.class);
    tvSelExpressView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTrackingNumber = null;
    target.tvSelExpress = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references back to the activity.
    tvSelExpressView.setOnClickListener(null);
    tvSelExpressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
