/*
 * Attaches GoodsEvaluateActivity's listContent and refrensh fields to the views with ids
 * list_content and refrensh, and clears them again in unbind. The one-argument constructor
 * searches the activity window's decor view, so the content view must be set before binding.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // a different type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // Works only once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.listContent = null;
    target.refrensh = null;
  }
}
