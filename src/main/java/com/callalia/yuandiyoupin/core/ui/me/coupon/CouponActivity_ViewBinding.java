/*
 * Finds CouponActivity's tab bar and pager in a view tree, assigns them to its fields, and nulls
 * them again in unbind().
 */
package com.callalia.yuandiyoupin.core.ui.me.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TabLayout.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target below makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewPager = null;
  }
}
