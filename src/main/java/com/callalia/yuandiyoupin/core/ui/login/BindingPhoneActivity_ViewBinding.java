package com.callalia.yuandiyoupin.core.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds BindingPhoneActivity's view fields in activity_binding_phone. unbind() clears the fields.
 */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnSubmit = null;
  }
}
