/*
 * Binds ShopReturnActivity's view fields by hand, in the form ButterKnife expects for its
 * ViewBinding classes. The constructor looks up each field's view by id in a source view and
 * assigns it. By default that source is the activity's window decor view. unbind drops the held
 * activity and sets every field back to null. The ids and field types here must stay in step with
 * the layout and with the fields the activity declares.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ShopReturnActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private ShopReturnActivity target;

  /**
   * Searches the whole window, so it must run after setContentView has inflated the layout.
   */
  public ShopReturnActivity_ViewBinding(ShopReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopReturnActivity_ViewBinding(ShopReturnActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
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
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvSingleSumber = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'tvSingleSumber'", TextView.class);
    target.tvUserNamePhoto = Utils.findRequiredViewAsType(source, R.id.tv_user_name_photo, "field 'tvUserNamePhoto'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvCopyNumber = Utils.findRequiredViewAsType(source, R.id.tv_copy_number, "field 'tvCopyNumber'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopReturnActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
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
    target.tvExpressName = null;
    target.tvSingleSumber = null;
    target.tvUserNamePhoto = null;
    target.userAddress = null;
    target.tvCopyNumber = null;
    target.tvSearch = null;
  }
}
