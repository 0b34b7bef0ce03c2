package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

/**
 * Binds ShopDetailActivity's view fields in activity_shop_detail and routes clicks on ly_shop_md
 * and ly_shop_sc to onViewClicked. unbind() clears them. ShopDetailActivity has no @BindView or
 * @OnClick, so these ids follow its field names and the ids its onViewClicked switch handles.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View lyShopScView;
  private View lyShopMdView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_sc, "field 'lyShopSc' and method 'onViewClicked'");
    target.lyShopSc = Utils.castView(view, R.id.ly_shop_sc, "field 'lyShopSc'", LinearLayout.class);
    lyShopScView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.psts_tab, "field 'pstsTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_md, "field 'lyShopMd' and method 'onViewClicked'");
    target.lyShopMd = Utils.castView(view, R.id.ly_shop_md, "field 'lyShopMd'", LinearLayout.class);
    lyShopMdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivCollect = null;
    target.lyShopSc = null;
    target.lyBottom = null;
    target.pstsTab = null;
    target.lyShopMd = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references back to the activity.
    lyShopScView.setOnClickListener(null);
    lyShopScView = null;
    lyShopMdView.setOnClickListener(null);
    lyShopMdView = null;
  }
}
