/*
 * Binds the views of the nearby page's header layout into a NearFragment.HeaderViewHolder and
 * clears them again. The constructor looks up each view by id under the given root view and stores
 * it in the holder's fields, including three lists of six views. unbind nulls every field and can
 * run only once per binding. ButterKnife.bind in the holder's constructor is what creates this
 * class, finding it by its name.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.CustomeRecyclerView;
import com.callalia.yuandiyoupin.utils.RoundCornerImageView;
import com.youth.banner.Banner;

public class NearFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private NearFragment.HeaderViewHolder target;

  @UiThread
  public NearFragment$HeaderViewHolder_ViewBinding(NearFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view is not of the
    // named class, so the header layout must hold every id used here. The quoted string names the
    // field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", CustomeRecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.ivv_1 = Utils.findRequiredViewAsType(source, R.id.ivv_1, "field 'ivv_1'", RoundCornerImageView.class);
    target.ivv_2 = Utils.findRequiredViewAsType(source, R.id.ivv_2, "field 'ivv_2'", RoundCornerImageView.class);
    target.ivv_3 = Utils.findRequiredViewAsType(source, R.id.ivv_3, "field 'ivv_3'", RoundCornerImageView.class);
    target.ivv_4 = Utils.findRequiredViewAsType(source, R.id.ivv_4, "field 'ivv_4'", RoundCornerImageView.class);
    // The list fields reuse views already bound above: imageViews holds iv_1 to iv_6 in order, the
    // same objects as iv1 to iv6.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'imageViews'", ImageView.class));
    // imageViewss holds the four rounded views ivv_1 to ivv_4, then iv_5 and iv_6. Its entries 4
    // and 5 are therefore the same views as entries 4 and 5 of imageViews.
    target.imageViewss = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ivv_1, "field 'imageViewss'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivv_2, "field 'imageViewss'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivv_3, "field 'imageViewss'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivv_4, "field 'imageViewss'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'imageViewss'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'imageViewss'", ImageView.class));
    // tv_name1 to tv_name6 are bound only through this list, so textViews index i pairs with
    // imageViews index i.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    NearFragment.HeaderViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above fail on any later call.
    this.target = null;

    // Nulling each field drops the holder's references to its views. Any use of these fields after
    // unbind gives a NullPointerException.
    target.banner = null;
    target.listFl = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.ivv_1 = null;
    target.ivv_2 = null;
    target.ivv_3 = null;
    target.ivv_4 = null;
    target.imageViews = null;
    target.imageViewss = null;
    target.textViews = null;
  }
}
