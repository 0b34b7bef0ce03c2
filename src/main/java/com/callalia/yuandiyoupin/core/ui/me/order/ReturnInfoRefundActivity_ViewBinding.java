/*
 * Assigns a ReturnInfoRefundActivity's text, image and layout fields from views found by id under
 * a root view, and nulls them again in unbind(). The one-argument constructor searches the
 * activity's window through the two-argument one, and unbind() works once per binding. Its lookups
 * use the same camelCase ids as the exchange screen for the fields the two share, and add
 * tvRefundAmount. It binds no input fields or click listeners.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds ReturnInfoRefundActivity's view fields in activity_return_info_refund. unbind() clears the
 * fields.
 */
public class ReturnInfoRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private ReturnInfoRefundActivity target;

  @UiThread
  public ReturnInfoRefundActivity_ViewBinding(ReturnInfoRefundActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnInfoRefundActivity_ViewBinding(ReturnInfoRefundActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tvProcessTitle = Utils.findRequiredViewAsType(source, R.id.tvProcessTitle, "field 'tvProcessTitle'", TextView.class);
    target.ivScheduleInfo = Utils.findRequiredViewAsType(source, R.id.ivScheduleInfo, "field 'ivScheduleInfo'", ImageView.class);
    target.llAuditContent = Utils.findRequiredViewAsType(source, R.id.llAuditContent, "field 'llAuditContent'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tvStartText, "field 'tvStartText'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tvApplyNum, "field 'tvApplyNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Of these views, only tvRefundAmount is not also looked up by the exchange screen's binding;
    // the rest share both field names and ids with it.
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundAmount, "field 'tvRefundAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoRefundActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy above keeps the activity reachable for the field clearing below, after this
    // shared reference is dropped.
    this.target = null;

    // Nulling follows the bind order, and each field assigned above has exactly one line here. A
    // new field needs a line here too.
    target.tvProcessTitle = null;
    target.ivScheduleInfo = null;
    target.llAuditContent = null;
    target.tvStart = null;
    target.tvStartText = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPayNum = null;
    target.tvApplyNum = null;
    target.tvCopy = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvRefundAmount = null;
  }
}
