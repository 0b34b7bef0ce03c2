/*
 * Binds PlacePayActivity's amount label, four payment-method buttons, submit button and
 * description label. Clicks on each payment button go to onViewClicked with the clicked view,
 * through debouncing listeners, so one handler can switch on the id. The submit button gets no
 * listener here. unbind nulls every field, detaches the four listeners, and throws if it is called
 * a second time.
 */
package com.callalia.yuandiyoupin.core.ui.buy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PlacePayActivity_ViewBinding implements Unbinder {
  private PlacePayActivity target;

  /**
   * Each button view is kept separately so unbind can detach the listener it was given.
   */
  private View btnWeChatPayView;

  private View btnAlipayView;

  private View btnPtPayView;

  private View btnShopPayView;

  public PlacePayActivity_ViewBinding(PlacePayActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PlacePayActivity_ViewBinding(final PlacePayActivity target, View source) {
    this.target = target;

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view;
    // Looked up once and then cast, so the same view serves as the field and as the click source;
    // the message names both for a failed lookup.
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    btnWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, since onViewClicked decides what to do by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
    btnAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pt_pay, "field 'btnPtPay' and method 'onViewClicked'");
    target.btnPtPay = Utils.castView(view, R.id.btn_pt_pay, "field 'btnPtPay'", TextView.class);
    btnPtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_pay, "field 'btnShopPay' and method 'onViewClicked'");
    target.btnShopPay = Utils.castView(view, R.id.btn_shop_pay, "field 'btnShopPay'", TextView.class);
    btnShopPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here; PlacePayActivity sets its own on this button.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.yuePayDescribe = Utils.findRequiredViewAsType(source, R.id.yue_pay_describe, "field 'yuePayDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacePayActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;
    target.btnPtPay = null;
    target.btnShopPay = null;
    target.tvSubmit = null;
    target.yuePayDescribe = null;

    // Detaching the listeners drops their references to the activity.
    btnWeChatPayView.setOnClickListener(null);
    btnWeChatPayView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
    btnPtPayView.setOnClickListener(null);
    btnPtPayView = null;
    btnShopPayView.setOnClickListener(null);
    btnShopPayView = null;
  }
}
