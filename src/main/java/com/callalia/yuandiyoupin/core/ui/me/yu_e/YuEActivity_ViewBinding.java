/*
 * Binds YuEActivity's view fields by resource id and routes clicks on the withdraw, bank-card and
 * detail views to target.onViewClicked. The constructor finds each required view in source, casts
 * it to the field's type and stores it on the activity. It also keeps its own reference to each
 * clickable view so that unbind can detach the listener later. unbind nulls the activity fields,
 * removes the listeners and may run only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.me.yu_e;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class YuEActivity_ViewBinding implements Unbinder {
  private YuEActivity target;

  private View tvTixianView;
  private View tvBankCardsView;
  private View tvYuEMingXiView;

  public YuEActivity_ViewBinding(YuEActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public YuEActivity_ViewBinding(final YuEActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error raised when an id is missing or the view
    // has the wrong type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not open the
    // target screen twice. All three views call the same onViewClicked, which tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_cards, "field 'tvBankCards' and method 'onViewClicked'");
    target.tvBankCards = Utils.castView(view, R.id.tv_bank_cards, "field 'tvBankCards'", LinearLayout.class);
    tvBankCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yu_e_ming_xi, "field 'tvYuEMingXi' and method 'onViewClicked'");
    target.tvYuEMingXi = Utils.castView(view, R.id.tv_yu_e_ming_xi, "field 'tvYuEMingXi'", LinearLayout.class);
    tvYuEMingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuEActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTixian = null;
    target.tvBankCards = null;
    target.tvYuEMingXi = null;

    // The kept view references are needed here because the activity fields were nulled above.
    // tvMoney never had a listener, so it has none to clear.
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvBankCardsView.setOnClickListener(null);
    tvBankCardsView = null;
    tvYuEMingXiView.setOnClickListener(null);
    tvYuEMingXiView = null;
  }
}
