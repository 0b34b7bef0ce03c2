/*
 * Connects each view field of the shop home header holder to the view with the matching id inside
 * the inflated header layout, and later disconnects them. The constructor looks up every field's
 * view under the given root and stores it on the holder. unbind drops the holder and nulls the
 * same fields. ButterKnife.bind on the holder constructs this binder, so it runs while the holder
 * is being built, before any code reads those fields. unbind may succeed at most once.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.VerticalScrollTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.CustomeRecyclerView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder so that whoever keeps the returned object can later release
 * the holder's view references; each binder serves exactly one holder instance.
 */
public class ShopFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ShopFragment.HeaderViewHolder target;

  /**
   * Every lookup is required. If source and its children have no view with the id, or the view is
   * not of the given class, the lookup throws IllegalStateException naming the field in the quoted
   * description. A layout change that drops or retypes an id therefore fails when the header is
   * created, not later with a null field. source must be the inflated header root, not the
   * fragment's own layout.
   */
  public ShopFragment$HeaderViewHolder_ViewBinding(ShopFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.listToday = Utils.findRequiredViewAsType(source, R.id.list_today, "field 'listToday'", RecyclerView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", CustomeRecyclerView.class);
    // The holder field is generic over NewsBean, but this lookup checks only the
    // VerticalScrollTextView class, so the item type is not verified here.
    target.vstvArtical = Utils.findRequiredViewAsType(source, R.id.vstv_artical, "field 'vstvArtical'", VerticalScrollTextView.class);
    target.ad4Title1 = Utils.findRequiredViewAsType(source, R.id.ad4_title_1, "field 'ad4Title1'", TextView.class);
    target.ad4Title2 = Utils.findRequiredViewAsType(source, R.id.ad4_title_2, "field 'ad4Title2'", TextView.class);
    target.ad4Title3 = Utils.findRequiredViewAsType(source, R.id.ad4_title_3, "field 'ad4Title3'", TextView.class);
    target.ad4Title4 = Utils.findRequiredViewAsType(source, R.id.ad4_title_4, "field 'ad4Title4'", TextView.class);
    target.ad4Con1 = Utils.findRequiredViewAsType(source, R.id.ad4_con_1, "field 'ad4Con1'", TextView.class);
    target.ad4Con2 = Utils.findRequiredViewAsType(source, R.id.ad4_con_2, "field 'ad4Con2'", TextView.class);
    target.ad4Con3 = Utils.findRequiredViewAsType(source, R.id.ad4_con_3, "field 'ad4Con3'", TextView.class);
    target.ad4Con4 = Utils.findRequiredViewAsType(source, R.id.ad4_con_4, "field 'ad4Con4'", TextView.class);
    target.tvGdhh = Utils.findRequiredViewAsType(source, R.id.tv_gdhh, "field 'tvGdhh'", TextView.class);
    target.ivAd41Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_1_img, "field 'ivAd41Img'", ImageView.class);
    target.ivAd42Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_2_img, "field 'ivAd42Img'", ImageView.class);
    target.ivAd43Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_3_img, "field 'ivAd43Img'", ImageView.class);
    target.ivAd44Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_4_img, "field 'ivAd44Img'", ImageView.class);
    target.ivAd45Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_5_img, "field 'ivAd45Img'", ImageView.class);
    target.ivAd46Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_6_img, "field 'ivAd46Img'", ImageView.class);
    target.ivAd47Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_7_img, "field 'ivAd47Img'", ImageView.class);
    target.ivAd48Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_8_img, "field 'ivAd48Img'", ImageView.class);
    target.ivMs1 = Utils.findRequiredViewAsType(source, R.id.iv_ms_1, "field 'ivMs1'", ImageView.class);
    target.ivMs2 = Utils.findRequiredViewAsType(source, R.id.iv_ms_2, "field 'ivMs2'", ImageView.class);
    target.ivMs3 = Utils.findRequiredViewAsType(source, R.id.iv_ms_3, "field 'ivMs3'", ImageView.class);
    target.tv_ms_text1 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text1, "field 'tv_ms_text1'", TextView.class);
    target.tv_ms_text2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text2, "field 'tv_ms_text2'", TextView.class);
    target.tv_ms_text3 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text3, "field 'tv_ms_text3'", TextView.class);
    target.tv_ms_text1_2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text1_2, "field 'tv_ms_text1_2'", TextView.class);
    target.tv_ms_text2_2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text2_2, "field 'tv_ms_text2_2'", TextView.class);
    target.tv_ms_text3_2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_text3_2, "field 'tv_ms_text3_2'", TextView.class);
    target.ivTg1 = Utils.findRequiredViewAsType(source, R.id.iv_tg_1, "field 'ivTg1'", ImageView.class);
    target.ivTg2 = Utils.findRequiredViewAsType(source, R.id.iv_tg_2, "field 'ivTg2'", ImageView.class);
    target.lyGroup = Utils.findRequiredViewAsType(source, R.id.ly_group, "field 'lyGroup'", LinearLayout.class);
    target.lyFlash = Utils.findRequiredViewAsType(source, R.id.ly_flash, "field 'lyFlash'", LinearLayout.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.ll_gengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
    // The field name and the view id differ: seekBar is bound to slide_indicator_point. Renaming
    // either side must keep this pairing.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.tvMiaoshaName = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_name, "field 'tvMiaoshaName'", TextView.class);
    target.tvPintuanName = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_name, "field 'tvPintuanName'", TextView.class);
    target.tvPintuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_title, "field 'tvPintuanTitle'", TextView.class);
    target.tvHaohuo = Utils.findRequiredViewAsType(source, R.id.tv_haohuo, "field 'tvHaohuo'", TextView.class);
    target.tvHaohuoTitle = Utils.findRequiredViewAsType(source, R.id.tv_haohuo_title, "field 'tvHaohuoTitle'", TextView.class);
    target.tvY1 = Utils.findRequiredViewAsType(source, R.id.tv_y_1, "field 'tvY1'", TextView.class);
    target.tvY2 = Utils.findRequiredViewAsType(source, R.id.tv_y_2, "field 'tvY2'", TextView.class);
    // Each field added to the holder needs a matching lookup here and a matching null in unbind.
    target.tvY3 = Utils.findRequiredViewAsType(source, R.id.tv_y_3, "field 'tvY3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before touching any field makes a second unbind throw
    // IllegalStateException instead of nulling the fields again.
    ShopFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views, so the views can be
    // collected even while the holder itself is still referenced. Any later read of these fields
    // through the holder returns null.
    target.banner1 = null;
    target.listToday = null;
    target.banner2 = null;
    target.listFl = null;
    target.vstvArtical = null;
    target.ad4Title1 = null;
    target.ad4Title2 = null;
    target.ad4Title3 = null;
    target.ad4Title4 = null;
    target.ad4Con1 = null;
    target.ad4Con2 = null;
    target.ad4Con3 = null;
    target.ad4Con4 = null;
    target.tvGdhh = null;
    target.ivAd41Img = null;
    target.ivAd42Img = null;
    target.ivAd43Img = null;
    target.ivAd44Img = null;
    target.ivAd45Img = null;
    target.ivAd46Img = null;
    target.ivAd47Img = null;
    target.ivAd48Img = null;
    target.ivMs1 = null;
    target.ivMs2 = null;
    target.ivMs3 = null;
    target.tv_ms_text1 = null;
    target.tv_ms_text2 = null;
    target.tv_ms_text3 = null;
    target.tv_ms_text1_2 = null;
    target.tv_ms_text2_2 = null;
    target.tv_ms_text3_2 = null;
    target.ivTg1 = null;
    target.ivTg2 = null;
    target.lyGroup = null;
    target.lyFlash = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.ll_gengduo = null;
    target.seekBar = null;
    target.tvMiaoshaName = null;
    target.tvPintuanName = null;
    target.tvPintuanTitle = null;
    target.tvHaohuo = null;
    target.tvHaohuoTitle = null;
    target.tvY1 = null;
    target.tvY2 = null;
    target.tvY3 = null;
  }
}
