package com.callalia.yuandiyoupin.core.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds FirstInActivity's view fields in activity_fitrst_in. unbind() clears the fields.
 */
public class FirstInActivity_ViewBinding implements Unbinder {
  private FirstInActivity target;

  @UiThread
  public FirstInActivity_ViewBinding(FirstInActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstInActivity_ViewBinding(FirstInActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", FirstInViewPagerTabView.class);
    target.btnLjty = Utils.findRequiredViewAsType(source, R.id.btn_ljty, "field 'btnLjty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstInActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.btnLjty = null;
  }
}
