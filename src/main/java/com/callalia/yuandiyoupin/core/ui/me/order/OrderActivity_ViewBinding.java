/*
 * Looks up an OrderActivity's tab strip and view pager by id, stores them in its fields, and
 * releases them in unbind(). The one-argument constructor searches the activity's whole window, so
 * the activity's content view must already be set.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind() fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewPager = null;
  }
}
