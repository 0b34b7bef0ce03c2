package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopListActivity's view fields in activity_shop_list and routes clicks on iv_right and
 * iv_shop_back to onViewClicked. unbind() clears them. ShopListActivity has no @BindView or
 * @OnClick, so these ids follow its field names and the ids its onViewClicked switch handles.
 * tvTitle and rlTitle take tv_title1 and rl_title1: the screen draws its own title bar, and
 * tv_title / rl_title are the ids of the base title bar, which the decor-view lookup reaches
 * first.
 */
public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  private View ivRightView;
  private View ivShopBackView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'iv_shop_back' and method 'onViewClicked'");
    target.iv_shop_back = Utils.castView(view, R.id.iv_shop_back, "field 'iv_shop_back'", ImageView.class);
    ivShopBackView = view;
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
    ShopListActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.ll = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.iv_shop_back = null;

    // Removing the listeners drops the views' references back to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivShopBackView.setOnClickListener(null);
    ivShopBackView = null;
  }
}
