/*
 * Assigns a ReturnInfoReturnedActivity's views, including two EditText inputs, from lookups under
 * a root view, and clears them in unbind(). The two-argument constructor does every lookup, with
 * the one-argument form feeding it the window's decor view, and unbind() succeeds once. The
 * exchange and refund bindings use camelCase ids such as R.id.tvProcessTitle. This one maps the
 * same field names to snake_case ids such as R.id.tv_process_title, so a line copied between these
 * classes needs its id changed.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds ReturnInfoReturnedActivity's view fields in activity_return_info_returned. unbind() clears
 * the fields.
 */
public class ReturnInfoReturnedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), after which this object no longer reaches the activity.
   */
  private ReturnInfoReturnedActivity target;

  @UiThread
  public ReturnInfoReturnedActivity_ViewBinding(ReturnInfoReturnedActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnInfoReturnedActivity_ViewBinding(ReturnInfoReturnedActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tvProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_process_title, "field 'tvProcessTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.llAuditContent = Utils.findRequiredViewAsType(source, R.id.ll_audit_content, "field 'llAuditContent'", LinearLayout.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tvStartText'", TextView.class);
    target.ivScheduleInfo = Utils.findRequiredViewAsType(source, R.id.iv_schedule_info, "field 'ivScheduleInfo'", ImageView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The express fields must be EditText views, so a plain TextView under et_express_name or
    // et_single_number fails the type check.
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    target.etSingleNumber = Utils.findRequiredViewAsType(source, R.id.et_single_number, "field 'etSingleNumber'", EditText.class);
    target.tvShopNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_phone, "field 'tvShopNamePhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // This binding has both tvRefundAmount and the two express inputs. The exchange binding has
    // only the inputs, and the refund binding only the amount.
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoReturnedActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set above is nulled once here, in the same order. Keep the two lists in step
    // when adding or removing a view.
    target.tvProcessTitle = null;
    target.tvStart = null;
    target.llAuditContent = null;
    target.tvStartText = null;
    target.ivScheduleInfo = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPayNum = null;
    target.tvApplyNum = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvCopy = null;
    target.etExpressName = null;
    target.etSingleNumber = null;
    target.tvShopNamePhone = null;
    target.tvShopAddress = null;
    target.tvRefundAmount = null;
    target.tvSearch = null;
  }
}
