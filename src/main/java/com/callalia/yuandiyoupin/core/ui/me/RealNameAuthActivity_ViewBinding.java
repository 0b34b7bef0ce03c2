/*
 * Binds RealNameAuthActivity's views and click handling to views found under one root view. The
 * constructor looks up each required view by id, casts it, and stores it in the activity's fields.
 * It also gives the toolbar, the add button and the get-code button debouncing listeners that all
 * call the activity's single onViewClicked. unbind() reverses this once: it clears the activity's
 * fields, detaches the three listeners and drops its own references.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() reads it to tell whether
   * the bindings were already cleared.
   */
  private RealNameAuthActivity target;

  /**
   * Only the clickable views are kept here, so that unbind() can remove their listeners later.
   */
  private View titleView;
  private View btnAddView;
  private View btnGetAuthCodeView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    // The toolbar is both a field and a click source, so one lookup serves both roles: the raw
    // view is cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", Toolbar.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler receives clicks from all three views here, so the activity must branch
        // on the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", XEditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", XEditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", XEditText.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    btnGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.lyPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_phone_code, "field 'lyPhoneCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second unbind() throws here rather than failing later on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references its views after unbinding.
    target.ivBg = null;
    target.title = null;
    target.etName = null;
    target.etIdCard = null;
    target.etBankCard = null;
    target.etPhoneNum = null;
    target.lyContent = null;
    target.btnAdd = null;
    target.btnGetAuthCode = null;
    target.etAuthCode = null;
    target.lyPhoneCode = null;

    // These references were all set in the constructor, so they are non-null on the first
    // unbind().
    titleView.setOnClickListener(null);
    titleView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
  }
}
