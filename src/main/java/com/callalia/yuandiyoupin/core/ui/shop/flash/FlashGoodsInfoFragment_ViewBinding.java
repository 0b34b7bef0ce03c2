/*
 * Looks up every view in the flash-sale goods fragment's layout by id, casts it to the type the
 * fragment's field declares, and stores it in that field. Eight of these views also get a click
 * listener, and all eight call the fragment's one onViewClicked method. The constructor does all
 * lookups in one pass, so a missing id or a wrong type fails while binding rather than on first
 * use. The clickable views are also held in this object's own fields so that unbind can detach
 * their listeners. unbind clears the fragment's fields and those listeners, and it works only
 * once.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.DHTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.SlideDetailsLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created with the fragment and the root of its inflated view; calling unbind releases the
 * fragment's references to those views.
 */
public class FlashGoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. unbind also uses it to detect a second call.
   */
  private FlashGoodsInfoFragment target;

  /**
   * The eight View fields here hold each clickable view until unbind removes its listener. They
   * are kept apart from the fragment's fields because unbind nulls those first.
   */
  private View lyCollectView;

  private View lyShareView;

  private View lyGgView;

  private View btnDescView;

  private View btnAdd1View;

  private View tvKefuView;

  private View tvShopView;

  private View fabUpSlideView;

  /**
   * source must be the root view holding every id used below. ButterKnife's required lookups throw
   * if an id is absent or its view has the wrong class, and the quoted string names the field in
   * that error.
   */
  public FlashGoodsInfoFragment_ViewBinding(final FlashGoodsInfoFragment target, View source) {
    this.target = target;

    // Temporary reused by each clickable view: its first lookup, then its cast, then its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvDanmaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_danmai_price, "field 'tvDanmaiPrice'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.lyDjs = Utils.findRequiredViewAsType(source, R.id.ly_djs, "field 'lyDjs'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Clickable views are looked up as plain View first and then cast. The untyped reference is
    // kept so unbind can clear the listener without knowing the widget type.
    view = Utils.findRequiredView(source, R.id.ly_collect, "field 'lyCollect' and method 'onViewClicked'");
    target.lyCollect = Utils.castView(view, R.id.ly_collect, "field 'lyCollect'", LinearLayout.class);
    lyCollectView = view;
    // The listener captures target, so it keeps the fragment reachable until unbind sets the
    // listener back to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method, so onViewClicked must tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_share, "field 'lyShare' and method 'onViewClicked'");
    target.lyShare = Utils.castView(view, R.id.ly_share, "field 'lyShare'", LinearLayout.class);
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasSale = Utils.findRequiredViewAsType(source, R.id.tv_has_sale, "field 'tvHasSale'", TextView.class);
    target.tvYoufei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tvYoufei'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_gg, "field 'lyGg' and method 'onViewClicked'");
    target.lyGg = Utils.castView(view, R.id.ly_gg, "field 'lyGg'", LinearLayout.class);
    lyGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btnDesc' and method 'onViewClicked'");
    target.btnDesc = Utils.castView(view, R.id.btn_desc, "field 'btnDesc'", Button.class);
    btnDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no click handler. The add button bound next is the clickable
    // control.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_1, "field 'btnAdd1' and method 'onViewClicked'");
    target.btnAdd1 = Utils.castView(view, R.id.btn_add_1, "field 'btnAdd1'", Button.class);
    btnAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyNum = Utils.findRequiredViewAsType(source, R.id.ly_num, "field 'lyNum'", LinearLayout.class);
    target.civShopPhoto = Utils.findRequiredViewAsType(source, R.id.civ_shop_photo, "field 'civShopPhoto'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly_3, "field 'ly3'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly_4, "field 'ly4'", LinearLayout.class);
    // Declared as the custom DHTextView, so castView fails if the layout uses a different class
    // for this id.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", DHTextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", DHTextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly_5, "field 'ly5'", LinearLayout.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvGreatEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_great_evaluate, "field 'tvGreatEvaluate'", TextView.class);
    target.lyMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.ly_more_evaluate, "field 'lyMoreEvaluate'", LinearLayout.class);
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // SlideDetailsLayout is a custom container. svGoodsInfo and webView, bound just above, are
    // looked up directly from source like every other view, not through this container.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    // Last clickable view. Together with the seven above, these are the only views whose listeners
    // unbind removes.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields so it holds no views from a destroyed layout. Meant for when
   * the fragment's view goes away.
   */
  @Override
  public void unbind() {
    FlashGoodsInfoFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is refused even if one of the steps
    // below fails.
    this.target = null;

    // Every field the constructor set is nulled here, so a field added to the constructor also
    // needs a line in this list.
    target.banner = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.tvDanmaiPrice = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.lyDjs = null;
    target.tvGoodsName = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.lyCollect = null;
    target.ivShare = null;
    target.tvShare = null;
    target.lyShare = null;
    target.tvHasSale = null;
    target.tvYoufei = null;
    target.tvGg = null;
    target.lyGg = null;
    target.btnDesc = null;
    target.tvNum1 = null;
    target.btnAdd1 = null;
    target.lyNum = null;
    target.civShopPhoto = null;
    target.tvShopName = null;
    target.ly3 = null;
    target.tvFansNum = null;
    target.tvGoodsNum = null;
    target.tvSales = null;
    target.ly4 = null;
    target.tvKefu = null;
    target.tvShop = null;
    target.ly5 = null;
    target.tvEvaluateNum = null;
    target.tvGreatEvaluate = null;
    target.lyMoreEvaluate = null;
    target.svGoodsInfo = null;
    target.webView = null;
    target.svSwitch = null;
    target.fabUpSlide = null;

    // Removing each listener drops the anonymous listener, and with it the captured fragment, from
    // views that may outlive this binding.
    lyCollectView.setOnClickListener(null);
    lyCollectView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    lyGgView.setOnClickListener(null);
    lyGgView = null;
    btnDescView.setOnClickListener(null);
    btnDescView = null;
    btnAdd1View.setOnClickListener(null);
    btnAdd1View = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
  }
}
