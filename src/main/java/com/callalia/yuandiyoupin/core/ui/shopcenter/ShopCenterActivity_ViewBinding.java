/*
 * Connects ShopCenterActivity to its layout and its click handler. The constructor writes fourteen
 * looked-up views into the activity's fields, and for eighteen views it attaches a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, which picks an action
 * by the view's id. Each clickable view is also kept in a private field so that unbind can detach
 * its listener; five of them (ly_tx, tv_edzh and the three ly_month rows) have no activity field
 * and are known only here. unbind clears the activity's fields, detaches every listener and can
 * run only once.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.titleview.ZQTitleView;
import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private ShopCenterActivity target;

  /**
   * Holds each view that received a listener, so unbind can remove it even after the activity's
   * own field is cleared.
   */
  private View civPhotoClick;
  private View tvDpmcClick;
  private View tvDesClick;
  private View tvDpsyClick;
  private View rlMoneyInfoClick;
  private View tvMonthMoneyClick;
  private View tvMonthOrderNumClick;
  private View tvMonthLiulanClick;
  private View tvOrderClick;
  private View tvShopCenterClick;
  private View tvGoodsManagerClick;
  private View tvYuanGongClick;
  private View tvEwmClick;

  /**
   * The views from here on have no activity field; these references are the only way unbind
   * reaches them.
   */
  private View lyTxClick;

  private View tvEdzhClick;

  private View lyMonthOrderNumClick;

  private View lyMonthMoneyClick;

  private View lyMonthLiulanClick;

  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    // Uses the whole window's decor view as the search root, so any id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    // Title gets a field but no listener; initViews adjusts its height for the status bar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ZQTitleView.class);
    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.civ_photo, "field 'civPhoto' and method 'onViewClicked'");
    target.civPhoto = Utils.castView(view, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    civPhotoClick = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view;
    // onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name label: its case in onViewClicked is empty, so the click has no effect.
    view = Utils.findRequiredView(source, R.id.tv_dpmc, "field 'tvDpmc' and method 'onViewClicked'");
    target.tvDpmc = Utils.castView(view, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    tvDpmcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Description label: its case is also empty.
    view = Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    tvDesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shop balance figure opens the money detail with index 0; its text is also what the ly_tx
    // click hands to ApplyMoneyActivity.
    view = Utils.findRequiredView(source, R.id.tv_dpsy, "field 'tvDpsy' and method 'onViewClicked'");
    target.tvDpsy = Utils.castView(view, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
    tvDpsyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout; shares index 0 with tv_dpsy.
    view = Utils.findRequiredView(source, R.id.rl_money_info, "field 'rlMoneyInfo' and method 'onViewClicked'");
    target.rlMoneyInfo = Utils.castView(view, R.id.rl_money_info, "field 'rlMoneyInfo'", LinearLayout.class);
    rlMoneyInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Monthly money figure opens the money detail with index 1, the same as ly_month_money.
    view = Utils.findRequiredView(source, R.id.tv_month_money, "field 'tvMonthMoney' and method 'onViewClicked'");
    target.tvMonthMoney = Utils.castView(view, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    tvMonthMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order count figure opens the money detail with index 2, the same as ly_month_order_num.
    view = Utils.findRequiredView(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum' and method 'onViewClicked'");
    target.tvMonthOrderNum = Utils.castView(view, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", TextView.class);
    tvMonthOrderNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Liulan figure opens the money detail with index 3, the same as ly_month_liulan.
    view = Utils.findRequiredView(source, R.id.tv_month_liulan, "field 'tvMonthLiulan' and method 'onViewClicked'");
    target.tvMonthLiulan = Utils.castView(view, R.id.tv_month_liulan, "field 'tvMonthLiulan'", TextView.class);
    tvMonthLiulanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens OrderShopActivity.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens ShopCenterInfoActivity.
    view = Utils.findRequiredView(source, R.id.tv_shop_center, "field 'tvShopCenter' and method 'onViewClicked'");
    target.tvShopCenter = Utils.castView(view, R.id.tv_shop_center, "field 'tvShopCenter'", TextView.class);
    tvShopCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens DeclarationActivity with the user's shop id and "1".
    view = Utils.findRequiredView(source, R.id.tv_goods_manager, "field 'tvGoodsManager' and method 'onViewClicked'");
    target.tvGoodsManager = Utils.castView(view, R.id.tv_goods_manager, "field 'tvGoodsManager'", TextView.class);
    tvGoodsManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens YuanGongActivity.
    view = Utils.findRequiredView(source, R.id.tv_yuan_gong, "field 'tvYuanGong' and method 'onViewClicked'");
    target.tvYuanGong = Utils.castView(view, R.id.tv_yuan_gong, "field 'tvYuanGong'", TextView.class);
    tvYuanGongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens CreatQrCodeActivity with the activity's payUrl, null until a shop detail response has
    // arrived.
    view = Utils.findRequiredView(source, R.id.tv_ewm, "field 'tvEwm' and method 'onViewClicked'");
    target.tvEwm = Utils.castView(view, R.id.tv_ewm, "field 'tvEwm'", TextView.class);
    tvEwmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the description, since no field is written for this view; its
    // click opens ApplyMoneyActivity with type 2.
    view = Utils.findRequiredView(source, R.id.ly_tx, "method 'onViewClicked'");
    lyTxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens AgentConversionActivity.
    view = Utils.findRequiredView(source, R.id.tv_edzh, "method 'onViewClicked'");
    tvEdzhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the order count row; routed to the same case as tv_month_order_num.
    view = Utils.findRequiredView(source, R.id.ly_month_order_num, "method 'onViewClicked'");
    lyMonthOrderNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the monthly money row; routed to the same case as tv_month_money.
    view = Utils.findRequiredView(source, R.id.ly_month_money, "method 'onViewClicked'");
    lyMonthMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the liulan row; routed to the same case as tv_month_liulan.
    view = Utils.findRequiredView(source, R.id.ly_month_liulan, "method 'onViewClicked'");
    lyMonthLiulanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCenterActivity target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an exception below still leaves the binding marked as
    // used.
    this.target = null;

    // Nulls all fourteen activity fields so the activity no longer holds the views.
    target.title = null;
    target.civPhoto = null;
    target.tvDpmc = null;
    target.tvDes = null;
    target.tvDpsy = null;
    target.rlMoneyInfo = null;
    target.tvMonthMoney = null;
    target.tvMonthOrderNum = null;
    target.tvMonthLiulan = null;
    target.tvOrder = null;
    target.tvShopCenter = null;
    target.tvGoodsManager = null;
    target.tvYuanGong = null;
    target.tvEwm = null;

    // Each listener is detached before its reference is dropped; the listeners capture the
    // activity, so a view kept alive elsewhere would otherwise still hold it.
    civPhotoClick.setOnClickListener(null);
    civPhotoClick = null;
    tvDpmcClick.setOnClickListener(null);
    tvDpmcClick = null;
    tvDesClick.setOnClickListener(null);
    tvDesClick = null;
    tvDpsyClick.setOnClickListener(null);
    tvDpsyClick = null;
    rlMoneyInfoClick.setOnClickListener(null);
    rlMoneyInfoClick = null;
    tvMonthMoneyClick.setOnClickListener(null);
    tvMonthMoneyClick = null;
    tvMonthOrderNumClick.setOnClickListener(null);
    tvMonthOrderNumClick = null;
    tvMonthLiulanClick.setOnClickListener(null);
    tvMonthLiulanClick = null;
    tvOrderClick.setOnClickListener(null);
    tvOrderClick = null;
    tvShopCenterClick.setOnClickListener(null);
    tvShopCenterClick = null;
    tvGoodsManagerClick.setOnClickListener(null);
    tvGoodsManagerClick = null;
    tvYuanGongClick.setOnClickListener(null);
    tvYuanGongClick = null;
    tvEwmClick.setOnClickListener(null);
    tvEwmClick = null;
    lyTxClick.setOnClickListener(null);
    lyTxClick = null;
    tvEdzhClick.setOnClickListener(null);
    tvEdzhClick = null;
    lyMonthOrderNumClick.setOnClickListener(null);
    lyMonthOrderNumClick = null;
    lyMonthMoneyClick.setOnClickListener(null);
    lyMonthMoneyClick = null;
    // Last of the eighteen click views; after this the binding holds no views and no activity.
    lyMonthLiulanClick.setOnClickListener(null);
    lyMonthLiulanClick = null;
  }
}
