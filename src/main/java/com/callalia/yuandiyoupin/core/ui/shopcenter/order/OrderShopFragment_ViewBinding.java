/*
 * Fills OrderShopFragment's two view fields from the inflated layout and clears them again. The
 * constructor looks up each id and casts the view to the field's type. unbind nulls its own target
 * reference first, so a second call throws, and then nulls both fields.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderShopFragment_ViewBinding implements Unbinder {
  private OrderShopFragment target;

  @UiThread
  public OrderShopFragment_ViewBinding(OrderShopFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
