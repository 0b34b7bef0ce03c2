/*
 * ButterKnife binding for the spec dialog: each required view is found by id in the source view
 * and assigned to the dialog's package-visible fields, and unbind clears them again.
 * ButterKnife.bind with a target and a view reaches the two-argument constructor.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class GoodsGuiGeDialog_ViewBinding implements Unbinder {
  private GoodsGuiGeDialog target;

  public GoodsGuiGeDialog_ViewBinding(GoodsGuiGeDialog target) {
    // Uses the window's decor view as the source, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsGuiGeDialog_ViewBinding(GoodsGuiGeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelGuige = Utils.findRequiredViewAsType(source, R.id.tv_sel_guige, "field 'tvSelGuige'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.tvWithGwq = Utils.findRequiredViewAsType(source, R.id.tv_with_gwq, "field 'tvWithGwq'", TextView.class);
    target.tvSelShuliang = Utils.findRequiredViewAsType(source, R.id.tv_sel_shuliang, "field 'tvSelShuliang'", TextView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btnDesc'", TextView.class);
    // The quantity field and the plus button are bound to ids ending in _1, which differ from
    // their field names.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_1, "field 'btnAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsGuiGeDialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvPrice = null;
    target.tvSelGuige = null;
    target.ivClose = null;
    target.listContent = null;
    target.tvBuyNow = null;
    target.tvWithGwq = null;
    target.tvSelShuliang = null;
    target.btnDesc = null;
    target.tvNum = null;
    target.btnAdd = null;
  }
}
