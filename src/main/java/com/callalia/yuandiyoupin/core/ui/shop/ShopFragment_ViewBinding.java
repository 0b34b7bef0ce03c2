/*
 * Binds a fragment's views from a root view passed in by the caller; this class has no
 * single-argument constructor that reaches for a window. The constructor fills eleven target
 * fields and wires three clickable views to one shared onViewClicked, keeping each of those three
 * in its own field here. unbind nulls the eleven fields and detaches the three listeners, and it
 * must run once, after the constructor.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopFragment's view fields in fragment_shop and routes clicks on iv_search, iv_shop_car
 * and cv_search to onViewClicked. unbind() clears them.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These views are held here rather than read back from the fragment, so unbind can still detach
   * their listeners after the fragment's fields are nulled; cvSearchView is the binding's only
   * reference to cv_search.
   */
  private View ivSearchView;
  private View ivShopCarView;
  private View cvSearchView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    // If any later lookup throws, the fields assigned before it stay set on the fragment, and no
    // binding is returned that could clear them.
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    // The description names both the field and the method, so a missing iv_search reports both;
    // castView then checks the type on its own.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    // ivSearch is cast to LinearLayout, as is ivShopCar below, so the layout must give both ids
    // that type or castView throws.
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", LinearLayout.class);
    ivSearchView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; all three listeners call the same onViewClicked, so that view is
        // what lets the method tell iv_search, iv_shop_car and cv_search apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", LinearLayout.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views get fields only, with no listener, so the binding keeps no reference of
    // its own to them.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llSaoma = Utils.findRequiredViewAsType(source, R.id.ll_saoma, "field 'llSaoma'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llMoneyCode = Utils.findRequiredViewAsType(source, R.id.ll_moneyCode, "field 'llMoneyCode'", LinearLayout.class);
    target.llGouwuche = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche, "field 'llGouwuche'", LinearLayout.class);
    target.ll_sxy = Utils.findRequiredViewAsType(source, R.id.ll_sxy, "field 'll_sxy'", LinearLayout.class);
    // cv_search gets only the click method and no field, but it is still required in the layout.
    view = Utils.findRequiredView(source, R.id.cv_search, "method 'onViewClicked'");
    cvSearchView = view;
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
    ShopFragment target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views; fragment code that reads any
    // of them after unbind gets null.
    target.rlTop = null;
    target.ivSearch = null;
    target.ivShopCar = null;
    target.listContent = null;
    target.refresh = null;
    target.tvNum = null;
    target.llSaoma = null;
    target.llCode = null;
    target.llMoneyCode = null;
    target.llGouwuche = null;
    target.ll_sxy = null;

    // Removing the listeners drops the views' references back to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    cvSearchView.setOnClickListener(null);
    cvSearchView = null;
  }
}
