package com.callalia.yuandiyoupin.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds GoodGoodsTodayActivity's view fields in activity_good_goods_today. unbind() clears the
 * fields. GoodGoodsTodayActivity has no @BindView or @OnClick, so these ids follow its field
 * names.
 */
public class GoodGoodsTodayActivity_ViewBinding implements Unbinder {
  private GoodGoodsTodayActivity target;

  @UiThread
  public GoodGoodsTodayActivity_ViewBinding(GoodGoodsTodayActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodGoodsTodayActivity_ViewBinding(GoodGoodsTodayActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodGoodsTodayActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
