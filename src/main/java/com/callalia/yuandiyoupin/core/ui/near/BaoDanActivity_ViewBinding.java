package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds BaoDanActivity's view fields in activity_bao_dan and routes clicks on btn_sel_pay_way and
 * btn_submit to onViewClicked. unbind() clears them. BaoDanActivity has no @BindView or @OnClick,
 * so these ids follow its field names and the ids its onViewClicked switch handles.
 */
public class BaoDanActivity_ViewBinding implements Unbinder {
  private BaoDanActivity target;

  private View btnSelPayWayView;
  private View btnSubmitView;

  @UiThread
  public BaoDanActivity_ViewBinding(BaoDanActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanActivity_ViewBinding(final BaoDanActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    btnSelPayWayView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    BaoDanActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnSelPayWay = null;
    target.btnSubmit = null;

    // Removing the listeners drops the views' references back to the activity.
    btnSelPayWayView.setOnClickListener(null);
    btnSelPayWayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
