package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds OrderCommentActivity's view fields in activity_order_comment. unbind() clears the fields.
 */
public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.ratingbarFwtd = Utils.findRequiredViewAsType(source, R.id.ratingbar_fwtd, "field 'ratingbarFwtd'", MaterialRatingBar.class);
    target.ratingbarMsxf = Utils.findRequiredViewAsType(source, R.id.ratingbar_msxf, "field 'ratingbarMsxf'", MaterialRatingBar.class);
    target.etPjContent = Utils.findRequiredViewAsType(source, R.id.et_pj_content, "field 'etPjContent'", EditText.class);
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbarFwtd = null;
    target.ratingbarMsxf = null;
    target.etPjContent = null;
    target.listUpload = null;
    target.btnSubmit = null;
  }
}
