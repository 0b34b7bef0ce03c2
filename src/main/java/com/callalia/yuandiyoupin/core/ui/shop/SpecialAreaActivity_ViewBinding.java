package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SpecialAreaActivity's view fields in activity_special_area. unbind() clears the fields.
 */
public class SpecialAreaActivity_ViewBinding implements Unbinder {
  private SpecialAreaActivity target;

  @UiThread
  public SpecialAreaActivity_ViewBinding(SpecialAreaActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialAreaActivity_ViewBinding(SpecialAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvComplex = Utils.findRequiredViewAsType(source, R.id.tv_complex, "field 'tvComplex'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAreaActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.tvComplex = null;
    target.tvSalesNum = null;
    target.tvPrice = null;
  }
}
