/*
 * Connects AddAddressActivity's address-form fields (name, phone, address text and a SwitchView
 * for the default flag) to views under a given root. Clicks on the contact button, the address
 * picker and the submit button all go to the activity's single onViewClicked. Binding is done
 * entirely in the constructor. unbind() is allowed only once: it nulls the seven fields, then
 * removes the three listeners from views stored here for that purpose.
 */
package com.callalia.yuandiyoupin.core.ui.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.yuandiyoupin.R;

/**
 * Binds AddAddressActivity's view fields in activity_add_address and routes clicks on
 * btn_address_sel, btn_submit and ibtn_add_contact to onViewClicked. unbind() clears them.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so a second call fails the check in unbind.
   */
  private AddAddressActivity target;

  /**
   * These references exist only so unbind can clear the click listeners, since the matching
   * activity fields are nulled first.
   */
  private View ibtnAddContactView;
  private View btnAddressSelView;
  private View btnSubmitView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use a single typed lookup. A missing id or a view of the wrong type throws, and
    // the message names the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The untyped view carries the listener and the cast copy fills the field. Both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.ibtn_add_contact, "field 'ibtnAddContact' and method 'onViewClicked'");
    target.ibtnAddContact = Utils.castView(view, R.id.ibtn_add_contact, "field 'ibtnAddContact'", ImageButton.class);
    ibtnAddContactView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_address_sel is bound as a TextView, so any TextView subclass in the layout passes the
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_address_sel, "field 'btnAddressSel' and method 'onViewClicked'");
    target.btnAddressSel = Utils.castView(view, R.id.btn_address_sel, "field 'btnAddressSel'", TextView.class);
    btnAddressSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // sv_default must be the custom SwitchView. A platform switch at that id fails the cast.
    target.svDefault = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'svDefault'", SwitchView.class);
    // btn_submit, ibtn_add_contact and btn_address_sel all call the same onViewClicked, which must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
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
    AddAddressActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed. Both steps are needed, because the
    // listener closures still hold the activity through the captured target.
    target.etName = null;
    target.etPhone = null;
    target.ibtnAddContact = null;
    target.btnAddressSel = null;
    target.etAddress = null;
    target.svDefault = null;
    target.btnSubmit = null;

    // If any of the three views were not bound, unbind would not be reachable, because the
    // constructor would have thrown. So these references are non-null here.
    ibtnAddContactView.setOnClickListener(null);
    ibtnAddContactView = null;
    btnAddressSelView.setOnClickListener(null);
    btnAddressSelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
