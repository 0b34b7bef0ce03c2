/*
 * Binds listContent for BankCardsActivity from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType fails
 * if list_content is missing or is not a RecyclerView.
 */
package com.callalia.yuandiyoupin.core.ui.me.bankcards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class BankCardsActivity_ViewBinding implements Unbinder {
  private BankCardsActivity target;

  @UiThread
  public BankCardsActivity_ViewBinding(BankCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardsActivity_ViewBinding(BankCardsActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
