/*
 * Binds the activity's view fields to layout views by id and sends clicks on the back and cart
 * icons to onViewClicked; unbind reverses every binding. Each lookup uses findRequiredView, which
 * throws if the id is missing from the layout.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;

public class PtGoodsInfoActivity_ViewBinding implements Unbinder {
  private PtGoodsInfoActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View viewIvBack2;

  private View viewIvShopCar;

  public PtGoodsInfoActivity_ViewBinding(PtGoodsInfoActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  public PtGoodsInfoActivity_ViewBinding(final PtGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    viewIvBack2 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not finish
    // the activity or open the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.xianx = Utils.findRequiredViewAsType(source, R.id.xianx, "field 'xianx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", TextView.class);
    viewIvShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollViewPager.class);
    target.lyAddShopCar = Utils.findRequiredViewAsType(source, R.id.ly_add_shop_car, "field 'lyAddShopCar'", LinearLayout.class);
    target.lyBuyGoods = Utils.findRequiredViewAsType(source, R.id.ly_buy_goods, "field 'lyBuyGoods'", LinearLayout.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", TextView.class);
    target.tvDdPrice = Utils.findRequiredViewAsType(source, R.id.tv_dd_price, "field 'tvDdPrice'", TextView.class);
    target.tvPtPrice = Utils.findRequiredViewAsType(source, R.id.tv_pt_price, "field 'tvPtPrice'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PtGoodsInfoActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack2 = null;
    target.pstsTabs = null;
    target.xianx = null;
    target.ivShopCar = null;
    target.listContent = null;
    target.lyAddShopCar = null;
    target.lyBuyGoods = null;
    target.ivKefu = null;
    target.tvDdPrice = null;
    target.tvPtPrice = null;
    target.lyTop = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
    viewIvShopCar.setOnClickListener(null);
    viewIvShopCar = null;
  }
}
