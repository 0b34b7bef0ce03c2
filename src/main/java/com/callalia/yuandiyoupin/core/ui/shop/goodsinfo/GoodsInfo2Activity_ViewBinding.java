/*
 * Binds a GoodsInfo2Activity's views to its fields and sends clicks on three of them to the
 * activity's onViewClicked. The constructor looks up each view by id under source, checks its
 * class and stores it on target. The three clickable views are also kept here, so unbind can
 * remove their listeners after it has nulled the target's fields. unbind may run once per binding,
 * and a second call throws.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;

public class GoodsInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the binding is spent.
   */
  private GoodsInfo2Activity target;

  /**
   * Kept separately because target.ivBack2 is nulled before the listener is removed.
   */
  private View ivBack2View;

  private View xianxView;

  private View ivShopCarView;

  public GoodsInfo2Activity_ViewBinding(GoodsInfo2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfo2Activity_ViewBinding(final GoodsInfo2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.xianx, "field 'xianx' and method 'onViewClicked'");
    target.xianx = Utils.castView(view, R.id.xianx, "field 'xianx'", ImageView.class);
    xianxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    // castView checks the view's class against TextView and throws with the field description if
    // the layout uses another type.
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", TextView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollViewPager.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", RelativeLayout.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    target.tvBuyGoods = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfo2Activity target = this.target;
    // A second unbind ends here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack2 = null;
    target.pstsTabs = null;
    target.xianx = null;
    target.ivShopCar = null;
    target.tvShop = null;
    target.listContent = null;
    target.lyTop = null;
    target.tvAddShopCar = null;
    target.tvBuyGoods = null;
    target.ivKefu = null;

    // Listeners come off the held views, since the target's fields no longer point to them.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    xianxView.setOnClickListener(null);
    xianxView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
  }
}
