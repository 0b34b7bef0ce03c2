/*
 * Looks up nine views of ShopCarActivity's layout by id, assigns them to the activity's fields,
 * and sends clicks on four of them (tvToShop, cbCheckAll, tvSubmit, lyDelete) to the activity's
 * one onViewClicked method. Construction must come after the layout is in place, since every
 * lookup is required. unbind undoes both the field assignments and the listeners, and may run only
 * once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the binding as already cleared.
   */
  private ShopCarActivity target;

  /**
   * The four clickable views are kept apart from the activity's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View tvToShopView;

  private View cbCheckAllView;

  private View tvSubmitView;

  private View lyDeleteView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The text names both the field and the handler, and appears only in the error raised when the
    // id is absent from source.
    View view = Utils.findRequiredView(source, R.id.tv_to_shop, "field 'tvToShop' and method 'onViewClicked'");
    target.tvToShop = Utils.castView(view, R.id.tv_to_shop, "field 'tvToShop'", TextView.class);
    tvToShopView = view;
    // Repeated taps are debounced before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, so the activity tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    cbCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'tvAmountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyPay = Utils.findRequiredViewAsType(source, R.id.ly_pay, "field 'lyPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_delete, "field 'lyDelete' and method 'onViewClicked'");
    target.lyDelete = Utils.castView(view, R.id.ly_delete, "field 'lyDelete'", LinearLayout.class);
    lyDeleteView = view;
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
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above and throws instead of touching views
    // that are already nulled.
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.tvToShop = null;
    target.lyEmpty = null;
    target.cbCheckAll = null;
    target.tvAmountMoney = null;
    target.tvSubmit = null;
    target.lyPay = null;
    target.lyDelete = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
    cbCheckAllView.setOnClickListener(null);
    cbCheckAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    lyDeleteView.setOnClickListener(null);
    lyDeleteView = null;
  }
}
