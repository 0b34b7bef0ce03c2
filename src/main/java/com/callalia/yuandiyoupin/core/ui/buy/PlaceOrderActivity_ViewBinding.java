/*
 * Binds a PlaceOrderActivity's views to its fields by looking up each required id under a root
 * view. It also routes clicks on the submit button to the activity's onViewClicked through a
 * debouncing listener. The constructor does all the binding, and unbind undoes it by nulling the
 * fields and detaching that listener; unbind may run only once.
 */
package com.callalia.yuandiyoupin.core.ui.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvSubmitView;

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Throws, with the quoted field description in its message, if the id is absent or the view is
    // not of the given type.
    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The view is found once and used for both the field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYhqName = Utils.findRequiredViewAsType(source, R.id.tv_yhq_name, "field 'tvYhqName'", TextView.class);
    target.tvManjianName = Utils.findRequiredViewAsType(source, R.id.tv_manjian_name, "field 'tvManjianName'", TextView.class);
    target.lyYhq = Utils.findRequiredViewAsType(source, R.id.ly_yhq, "field 'lyYhq'", LinearLayout.class);
    target.lyMj = Utils.findRequiredViewAsType(source, R.id.ly_mj, "field 'lyMj'", LinearLayout.class);
    // Bound as a LinearLayout, so the field must be declared with a type this cast can satisfy.
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", LinearLayout.class);
    target.tvPicksite = Utils.findRequiredViewAsType(source, R.id.tv_picksite, "field 'tvPicksite'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOrder = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.tvYunfei = null;
    target.tvYhqName = null;
    target.tvManjianName = null;
    target.lyYhq = null;
    target.lyMj = null;
    target.tvZt = null;
    target.tvPicksite = null;

    // The anonymous listener holds the activity, so it is detached to drop that reference.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
