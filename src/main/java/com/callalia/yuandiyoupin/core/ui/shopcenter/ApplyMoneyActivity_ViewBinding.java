/*
 * Connects ApplyMoneyActivity to its layout. It looks up each required view by id in a source view
 * and assigns it to the activity's field. Clicks on the bank-card, withdraw-all and submit views
 * go to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and can succeed only once.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
  private ApplyMoneyActivity target;

  private View btnSelBankCardView;

  private View btnTxAllView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. The view is kept in
    // btnSelBankCardView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_sel_bank_card, "field 'btnSelBankCard' and method 'onViewClicked'");
    target.btnSelBankCard = Utils.castView(view, R.id.btn_sel_bank_card, "field 'btnSelBankCard'", Button.class);
    btnSelBankCardView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTxJinE = Utils.findRequiredViewAsType(source, R.id.et_tx_jin_e, "field 'etTxJinE'", EditText.class);
    target.tvKtxed = Utils.findRequiredViewAsType(source, R.id.tv_ktxed, "field 'tvKtxed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tx_all, "field 'btnTxAll' and method 'onViewClicked'");
    target.btnTxAll = Utils.castView(view, R.id.btn_tx_all, "field 'btnTxAll'", Button.class);
    btnTxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxsm = Utils.findRequiredViewAsType(source, R.id.tv_txsm, "field 'tvTxsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit is cast to TextView, matching the field's type in the activity.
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
  public void unbind() {
    ApplyMoneyActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelBankCard = null;
    target.etTxJinE = null;
    target.tvKtxed = null;
    target.btnTxAll = null;
    target.tvTxsm = null;
    target.btnSubmit = null;

    // Listeners are removed so these views no longer call back into the activity.
    btnSelBankCardView.setOnClickListener(null);
    btnSelBankCardView = null;
    btnTxAllView.setOnClickListener(null);
    btnTxAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
