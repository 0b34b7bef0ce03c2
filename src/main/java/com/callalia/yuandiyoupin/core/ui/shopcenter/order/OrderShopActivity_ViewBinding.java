package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;

/**
 * Binds OrderShopActivity's view fields in activity_shop_order. unbind() clears the fields.
 */
public class OrderShopActivity_ViewBinding implements Unbinder {
  private OrderShopActivity target;

  @UiThread
  public OrderShopActivity_ViewBinding(OrderShopActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopActivity_ViewBinding(OrderShopActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.psts = null;
  }
}
