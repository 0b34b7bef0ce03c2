/*
 * Binds SettingActivity's views and click handling to views found under one root view. Two views
 * are stored in activity fields: the version label, and the cancellation row, which is also
 * clickable. Eleven views get debouncing click listeners, and every listener calls the activity's
 * single onViewClicked, which switches on the view id. Click-only views are kept just in this
 * class. unbind() clears the two activity fields, detaches all eleven listeners and drops the
 * references, and may run only once.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() reads it to tell whether
   * the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * One reference per clickable view, held only so unbind() can remove its listener.
   */
  private View llZhuxiaoView;
  private View tvChangePayPwdView;
  private View tvRealNameView;
  private View tvXieyiView;
  private View tvYinsixieyiView;
  private View tvVersionInfoView;
  private View tvChangePhoneView;
  private View llDingweiView;
  private View tvCheckVersionView;
  private View tvLoginPwdView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The version label gets a field but no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // This row is both an activity field and a click source, so one lookup serves both roles: the
    // view is cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'll_zhuxiao' and method 'onViewClicked'");
    target.ll_zhuxiao = Utils.castView(view, R.id.ll_zhuxiao, "field 'll_zhuxiao'", LinearLayout.class);
    llZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener forwards the clicked view unchanged, so the activity's switch can tell the
        // rows apart by id.
        target.onViewClicked(clickedView);
      }
    });
    // Views bound for clicks only are not cast or stored on the activity. A missing id still fails
    // here because the lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd, "method 'onViewClicked'");
    tvChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "method 'onViewClicked'");
    tvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'onViewClicked'");
    tvYinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'onViewClicked'");
    tvVersionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingwei, "method 'onViewClicked'");
    llDingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_version, "method 'onViewClicked'");
    tvCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() throws instead of touching the already-nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two views stored in activity fields are cleared on the activity.
    target.tvVersion = null;
    target.ll_zhuxiao = null;

    // Every listener set in the constructor is removed, so no click can reach the activity after
    // unbinding.
    llZhuxiaoView.setOnClickListener(null);
    llZhuxiaoView = null;
    tvChangePayPwdView.setOnClickListener(null);
    tvChangePayPwdView = null;
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsixieyiView.setOnClickListener(null);
    tvYinsixieyiView = null;
    tvVersionInfoView.setOnClickListener(null);
    tvVersionInfoView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    llDingweiView.setOnClickListener(null);
    llDingweiView = null;
    tvCheckVersionView.setOnClickListener(null);
    tvCheckVersionView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
