/*
 * Binds SplashActivity's view fields to views in its layout by id and sends clicks on four of them
 * to onViewClicked. The constructor finds each required view under the given root, assigns it to
 * the target's field, and keeps the four clickable views. unbind later clears their listeners and
 * every bound field. unbind may run only once; a second call throws.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private SplashActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvXieyiView;
  private View tvYinsixieyiView;
  private View tvNoView;
  private View tvOkView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
    target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    tvYinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding with no listener, so no view reference is kept for unbind.
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    target.splashMain = Utils.findRequiredViewAsType(source, R.id.splash_main, "field 'splashMain'", RelativeLayout.class);
    target.loadAdOnlyCloseButton = Utils.findRequiredViewAsType(source, R.id.splash_load_ad_close, "field 'loadAdOnlyCloseButton'", Button.class);
    target.loadAdOnlyRefreshButton = Utils.findRequiredViewAsType(source, R.id.splash_load_ad_refresh, "field 'loadAdOnlyRefreshButton'", Button.class);
    target.loadAdOnlyDisplayButton = Utils.findRequiredViewAsType(source, R.id.splash_load_ad_display, "field 'loadAdOnlyDisplayButton'", Button.class);
    target.loadAdOnlyStatusTextView = Utils.findRequiredViewAsType(source, R.id.splash_load_ad_status, "field 'loadAdOnlyStatusTextView'", TextView.class);
    target.loadAdOnlyView = Utils.findRequiredViewAsType(source, R.id.splash_load_ad_only, "field 'loadAdOnlyView'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches a repeat call.
    this.target = null;

    target.tvXieyi = null;
    target.tvYinsixieyi = null;
    target.llXieyi = null;
    target.tvNo = null;
    target.tvOk = null;
    target.appLogo = null;
    target.container = null;
    target.splashMain = null;
    target.loadAdOnlyCloseButton = null;
    target.loadAdOnlyRefreshButton = null;
    target.loadAdOnlyDisplayButton = null;
    target.loadAdOnlyStatusTextView = null;
    target.loadAdOnlyView = null;
    target.ivImg = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsixieyiView.setOnClickListener(null);
    tvYinsixieyiView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
