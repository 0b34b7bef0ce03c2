/*
 * Fills an OrderInfoActivity's view fields by looking up each id under a root view, and empties
 * them again in unbind(). The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all the lookups. unbind() must follow a completed bind and may run
 * only once, because the private target reference is both what it clears and what it checks. No
 * click listeners are set, so unbinding only drops references.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds OrderInfoActivity's view fields in activity_order_info. unbind() clears the fields.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The only state this object keeps; it stays non-null from construction until unbind().
   */
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    // Lookups run in this order and stop at the first failure, so fields assigned before a missing
    // id keep their views while the later ones stay unassigned.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Fields such as ly1, ly2, tv1 and tv2 are tied to ids with exactly those names, so renaming a
    // field or an id means changing this line to match.
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llOrderNode = Utils.findRequiredViewAsType(source, R.id.llOrderNode, "field 'llOrderNode'", LinearLayout.class);
    target.tvOrderNode = Utils.findRequiredViewAsType(source, R.id.tvOrderNode, "field 'tvOrderNode'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there needs a matching line
    // here, or its view stays referenced after unbind().
    target.listContent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ly1 = null;
    target.ly2 = null;
    target.tvPrice = null;
    target.llOrderNode = null;
    target.tvOrderNode = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvOrderSn = null;
    target.tvTotalPrice = null;
    target.tvFreight = null;
    target.tvPayMethod = null;
  }
}
