/*
 * Connects ApplyAgentActivity to the views of its layout. The constructor finds each view under
 * source, assigns it to the activity's field with a type check, and attaches a debouncing listener
 * to the six clickable views. Each listener forwards to the activity's single onViewClicked.
 * References to those six views are kept here so that unbind can take the listeners off again.
 * Binding must follow setContentView, and unbind may run only once per binding; afterwards neither
 * the activity's fields nor this object point at any view.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

/**
 * Binds ApplyAgentActivity's view fields in activity_apply_agent and routes clicks on btn_submit,
 * ly_fwfbl, tv_province, tv_city, tv_county and tv_xieyi to onViewClicked. unbind() clears them.
 */
public class ApplyAgentActivity_ViewBinding implements Unbinder {
  private ApplyAgentActivity target;

  /**
   * Held only for unbind. The four views with no click handler (title, etName, tvPhone, tvFwfbl)
   * need no entry here, because clearing the activity's field is enough for them.
   */
  private View tvProvinceView;
  private View tvCityView;
  private View tvCountyView;
  private View tvXieyiView;
  private View btnSubmitView;
  private View lyFwfblView;

  @UiThread
  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAgentActivity_ViewBinding(final ApplyAgentActivity target, View source) {
    this.target = target;

    // Each clickable view is fetched once with findRequiredView and then cast, so the same
    // instance serves both the field and the listener. A missing id is reported with both the
    // field and the method in the message.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFwfbl = Utils.findRequiredViewAsType(source, R.id.tv_fwfbl, "field 'tvFwfbl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and every listener forwards to the same method, so onViewClicked
        // has to tell the six sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit is bound as a TextView, so the layout may use any TextView subclass for it, such
    // as a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_fwfbl gets only the click method and no field, but it is still required in the layout.
    view = Utils.findRequiredView(source, R.id.ly_fwfbl, "method 'onViewClicked'");
    lyFwfblView = view;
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
    ApplyAgentActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine activity fields are cleared; ly_fwfbl never had one.
    target.title = null;
    target.etName = null;
    target.tvPhone = null;
    target.tvFwfbl = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.tvXieyi = null;
    target.btnSubmit = null;

    // Each anonymous listener captures target, so detaching it stops the views from holding the
    // activity; the view references are then dropped as well.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    tvCountyView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    lyFwfblView.setOnClickListener(null);
    lyFwfblView = null;
  }
}
