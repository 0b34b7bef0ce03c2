/*
 * Connects a NearFragment to views under a root view it is given. Most views become plain fields,
 * while tv_local and rl_search become both fields and click targets that call the fragment's
 * onViewClicked. The clickable views are also held here so that unbind() can remove their
 * listeners after the fragment's fields are nulled. unbind() works once.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NearFragment's view fields in fragment_near and routes clicks on tv_local and rl_search to
 * onViewClicked. unbind() clears them.
 */
public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  private View tvLocalView;
  private View rlSearchView;

  /**
   * Only a root-view constructor exists, because a fragment has no window of its own; the caller
   * must pass the view that holds these ids.
   */
  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    // The id is found once, and that same view is cast to the field type, kept for unbind(), and
    // given the listener. The message names both the field and the method, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onViewClicked'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    tvLocalView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call this same method with the tapped view as p0, which is the only
        // way it can tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.llSaoma = Utils.findRequiredViewAsType(source, R.id.ll_saoma, "field 'llSaoma'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llMoneyCode = Utils.findRequiredViewAsType(source, R.id.ll_money_code, "field 'llMoneyCode'", LinearLayout.class);
    target.llGouwuche = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche, "field 'llGouwuche'", LinearLayout.class);
    target.ll_sxy = Utils.findRequiredViewAsType(source, R.id.ll_sxy, "field 'll_sxy'", LinearLayout.class);
    // This id is listContent in camelCase while its neighbours use snake_case, so the layout must
    // spell it that way.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.listContent, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The click views stay reachable for the listener removal below
    // through tvLocalView and rlSearchView, which are separate references to the same views.
    target.tvLocal = null;
    target.llSaoma = null;
    target.llCode = null;
    target.llMoneyCode = null;
    target.llGouwuche = null;
    target.ll_sxy = null;
    target.listContent = null;
    target.refresh = null;
    target.tvNum = null;
    target.lyTop = null;
    target.rl_search = null;
    target.tvSearch = null;

    // Removing the listeners drops the views' references back to the fragment.
    tvLocalView.setOnClickListener(null);
    tvLocalView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
