/*
 * Connects LoginActivity's views to its fields and to its single click handler. The two-argument
 * constructor looks up every id under the given root and assigns the typed views to the activity's
 * fields. For the six clickable ones, it also keeps the view in a private field and attaches a
 * listener that forwards to onViewClicked. unbind reverses this: it nulls the activity's fields,
 * then detaches those six listeners, and it may run only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

/**
 * Binds LoginActivity's view fields in activity_login and routes clicks on btn_forget_pwd,
 * btn_get_auth_code, btn_login, btn_register, btn_yzm_logor and wx_login to onViewClicked.
 * unbind() clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, and a null here is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners; views with no click
   * handler need no such field.
   */
  private View btnForgetPwdView;
  private View btnLoginView;
  private View btnYzmLogorView;
  private View btnRegisterView;
  private View wxLoginView;
  private View btnGetAuthCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found, cast into the activity's field, saved,
    // then given its listener.
    View view;
    target.tvTitlex = Utils.findRequiredViewAsType(source, R.id.tv_titlex, "field 'tvTitlex'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
    // The description names both the field and the method, so an error for a missing
    // btn_forget_pwd reports that both depend on it. castView separately fails if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onViewClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", TextView.class);
    btnForgetPwdView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the six sources apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yzm_logor, "field 'btnYzmLogor' and method 'onViewClicked'");
    target.btnYzmLogor = Utils.castView(view, R.id.btn_yzm_logor, "field 'btnYzmLogor'", TextView.class);
    btnYzmLogorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LyAliLogin, like lyLogo, etPhoneCode and the layouts below, gets a field but no listener, so
    // unbind has nothing to detach for it.
    target.LyAliLogin = Utils.findRequiredViewAsType(source, R.id.ly_ali_login, "field 'LyAliLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", LinearLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyLogo = Utils.findRequiredViewAsType(source, R.id.ly_logo, "field 'lyLogo'", LinearLayout.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    // The field is typed as TextView, so any view in the layout that is a TextView or a subclass
    // passes this cast.
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    btnGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyCode = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'lyCode'", LinearLayout.class);
    // Each lookup searches under source on its own, so the order of these calls does not affect
    // the result.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added above must also be
    // cleared here.
    target.tvTitlex = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnForgetPwd = null;
    target.btnLogin = null;
    target.btnYzmLogor = null;
    target.btnRegister = null;
    target.LyAliLogin = null;
    target.wxLogin = null;
    target.lyLogo = null;
    target.etPhoneCode = null;
    target.etAuthCode = null;
    target.btnGetAuthCode = null;
    target.lyCode = null;
    target.scrollView = null;
    target.root = null;
    target.content = null;

    // Removing the listeners drops the views' references back to the activity.
    btnForgetPwdView.setOnClickListener(null);
    // Each saved view is nulled after its listener is removed, so this binding keeps no view
    // either.
    btnForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnYzmLogorView.setOnClickListener(null);
    btnYzmLogorView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
  }
}
