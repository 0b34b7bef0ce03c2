package com.callalia.yuandiyoupin.core.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds MainActivity's view fields in activity_main and routes clicks on tv_shop, tv_card, tv_near
 * and tv_me to onViewClicked. unbind() clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvShopView;
  private View tvCardView;
  private View tvNearView;
  private View tvMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    tvNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShop = null;
    target.tvCard = null;
    target.tvNear = null;
    target.tvMe = null;
    target.fyContent = null;

    // Removing the listeners drops the views' references back to the activity.
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvNearView.setOnClickListener(null);
    tvNearView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
  }
}
