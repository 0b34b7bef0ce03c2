package com.callalia.yuandiyoupin.core.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

/**
 * Binds ForgotPwdActivity's view fields in activity_forgot_pwd and routes clicks on
 * btn_get_auth_code and btn_ok to onViewClicked. unbind() clears them. ForgotPwdActivity has no
 * @OnClick, so the clicks go to the ids its onViewClicked switch handles.
 */
public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View btnGetAuthCodeView;
  private View btnOkView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
    btnGetAuthCodeView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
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
    ForgotPwdActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnGetAuthCode = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnOk = null;

    // Removing the listeners drops the views' references back to the activity.
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
