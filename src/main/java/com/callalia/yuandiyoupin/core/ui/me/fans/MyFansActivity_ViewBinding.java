package com.callalia.yuandiyoupin.core.ui.me.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds MyFansActivity's view fields in activity_my_fans. unbind() clears the fields.
 */
public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewPager = null;
  }
}
