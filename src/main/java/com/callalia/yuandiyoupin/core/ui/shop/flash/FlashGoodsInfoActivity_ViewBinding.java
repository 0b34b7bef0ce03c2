/*
 * Connects FlashGoodsInfoActivity's view fields to views looked up by id under a root view, which
 * defaults to the window's decor view. It routes clicks on the back and cart icons to
 * onViewClicked. ButterKnife.bind(activity) finds this class by its name and runs the two-argument
 * constructor. Every lookup is required, so a missing id or a view of the wrong type throws during
 * binding. unbind clears all the fields and the two click listeners, and works only once.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;

public class FlashGoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private FlashGoodsInfoActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivBack2View;
  private View ivShopCarView;

  public FlashGoodsInfoActivity_ViewBinding(FlashGoodsInfoActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public FlashGoodsInfoActivity_ViewBinding(final FlashGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
    target.xianx = Utils.findRequiredViewAsType(source, R.id.xianx, "field 'xianx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollViewPager.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.lyBuyGoods = Utils.findRequiredViewAsType(source, R.id.ly_buy_goods, "field 'lyBuyGoods'", LinearLayout.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashGoodsInfoActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack2 = null;
    target.pstsTabs = null;
    target.tvTitle = null;
    target.xianx = null;
    target.ivShopCar = null;
    target.listContent = null;
    target.lyTop = null;
    target.lyBuyGoods = null;
    target.ivKefu = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
  }
}
