/*
 * Looks up the goods screen's views under a root view supplied by the caller and stores thirty-one
 * of them in the fragment's fields. Eleven views get a debounced listener that forwards the tapped
 * view to the fragment's single onViewClicked; seven of those also fill a field, while four are
 * bound for clicks alone. Each of the eleven is also held in a field of this binding. unbind, run
 * once after the constructor, nulls the fragment's fields and then detaches every listener through
 * these held references.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
 * Binds GoodsInfoFragment's view fields in fragment_goods_comment and routes clicks on
 * fab_up_slide, ly_collect, ly_share, ly_yhq, tv_evaluate_num, tv_kefu, ly_gg, tv_label, btn_desc,
 * btn_add_1 and tv_shop to onViewClicked. unbind() clears them.
 */
public class GoodsInfoFragment_ViewBinding implements Unbinder {
  private GoodsInfoFragment target;

  /**
   * There is one field per clickable view; each is set in the constructor and is what unbind uses
   * to detach that view's listener.
   */
  private View tvEvaluateNumView;
  private View lyGgView;
  private View fabUpSlideView;
  private View lyYhqView;
  private View tvLabelView;
  private View tvKefuView;
  private View tvShopView;
  private View lyCollectView;
  private View lyShareView;
  private View btnDescView;
  private View btnAdd1View;

  /**
   * There is no single-argument constructor here, so the caller must pass the inflated fragment
   * view as source, and every lookup searches only under that view.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    // If any later lookup throws, the fields already assigned remain set on the fragment, and no
    // binding comes back to clear them.
    this.target = target;

    View view;
    target.civShopPhoto = Utils.findRequiredViewAsType(source, R.id.civ_shop_photo, "field 'civShopPhoto'", CircleImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    // The view is looked up untyped first so the listener can go on the plain view; castView then
    // fails, naming the field, if tv_evaluate_num is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum' and method 'onViewClicked'");
    target.tvEvaluateNum = Utils.castView(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    tvEvaluateNumView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view reaches onViewClicked as p0; with eleven sources sharing that method,
        // the view is the only thing telling them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_gg, "field 'lyGg' and method 'onViewClicked'");
    target.lyGg = Utils.castView(view, R.id.ly_gg, "field 'lyGg'", LinearLayout.class);
    lyGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listContent gets a field and no listener, so this binding keeps nothing of it.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    // fab_up_slide must be a FloatingActionButton in the layout, not just any view, or castView
    // throws.
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is webView, in camel case unlike most ids here; the layout must declare exactly the
    // R.id names used, such as tvYoufei and svSoodsInfo below.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ly_yhq, "field 'lyYhq' and method 'onViewClicked'");
    target.lyYhq = Utils.castView(view, R.id.ly_yhq, "field 'lyYhq'", LinearLayout.class);
    lyYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYoufei = Utils.findRequiredViewAsType(source, R.id.tvYoufei, "field 'tvYoufei'", TextView.class);
    target.tvGreatEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_great_evaluate, "field 'tvGreatEvaluate'", TextView.class);
    target.lyMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.ly_more_evaluate, "field 'lyMoreEvaluate'", LinearLayout.class);
    target.svSoodsInfo = Utils.findRequiredViewAsType(source, R.id.svSoodsInfo, "field 'svSoodsInfo'", ScrollView.class);
    // svSwitch must be the app's SlideDetailsLayout, and svSoodsInfo above must be a ScrollView; a
    // plain layout at either id fails the type check.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.svSwitch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly5, "field 'ly5'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tvGg, "field 'tvGg'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", LinearLayout.class);
    // ivCollect binds the id ivCollect and is separate from ly_collect, which is clickable but has
    // no field; likewise ivShare and ly_share.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDanmaiPrice = Utils.findRequiredViewAsType(source, R.id.tvDanmaiPrice, "field 'tvDanmaiPrice'", TextView.class);
    target.tvHasSale = Utils.findRequiredViewAsType(source, R.id.tvHasSale, "field 'tvHasSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    tvLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    // tvKefu and tvShop must be DHTextView instances from the customeview widgets package; a plain
    // TextView at these ids fails castView.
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
    // ly_collect, ly_share, btn_desc and btn_add_1 get only the click method and no field, but
    // they are still required in the layout.
    view = Utils.findRequiredView(source, R.id.ly_collect, "method 'onViewClicked'");
    // lyCollectView is the binding's only reference to ly_collect, since the fragment has no field
    // for it; the same holds for lyShare, btnDesc and btnAdd1 below.
    lyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share, "method 'onViewClicked'");
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_desc, "method 'onViewClicked'");
    btnDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_1, "method 'onViewClicked'");
    btnAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before any field is touched, so even if a later step throws, a retry
    // hits the guard instead of running again.
    this.target = null;

    // All thirty-one fields set in the constructor are nulled, including the seven clickable ones,
    // whose listeners are detached below through the binding's own references.
    target.civShopPhoto = null;
    target.tvFansNum = null;
    target.tvEvaluateNum = null;
    target.lyGg = null;
    target.listContent = null;
    target.fabUpSlide = null;
    target.webView = null;
    target.lyYhq = null;
    target.tvYoufei = null;
    target.tvGreatEvaluate = null;
    target.lyMoreEvaluate = null;
    target.svSoodsInfo = null;
    target.svSwitch = null;
    target.ly5 = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvNameTitle = null;
    target.tvShopName = null;
    target.tvGg = null;
    target.tvNum1 = null;
    target.tvCollect = null;
    target.ly3 = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvPrice = null;
    target.tvDanmaiPrice = null;
    target.tvHasSale = null;
    target.tvLabel = null;
    target.tvKefu = null;
    target.tvShop = null;

    // Removing the listeners drops the views' references back to the fragment.
    tvEvaluateNumView.setOnClickListener(null);
    // Each held view is nulled after its listener is removed, so this binding holds no view
    // references once unbind returns.
    tvEvaluateNumView = null;
    lyGgView.setOnClickListener(null);
    lyGgView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    lyYhqView.setOnClickListener(null);
    lyYhqView = null;
    tvLabelView.setOnClickListener(null);
    tvLabelView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    // The four field-less views are detached here too; skipping them would leave their listeners
    // holding the fragment even though its fields are null.
    lyCollectView.setOnClickListener(null);
    lyCollectView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    btnDescView.setOnClickListener(null);
    btnDescView = null;
    btnAdd1View.setOnClickListener(null);
    btnAdd1View = null;
  }
}
