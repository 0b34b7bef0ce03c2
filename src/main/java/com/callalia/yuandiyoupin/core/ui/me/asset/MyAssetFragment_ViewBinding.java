/*
 * Finds MyAssetFragment's list and refresh layout in its inflated view and nulls both on unbind.
 */
package com.callalia.yuandiyoupin.core.ui.me.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAssetFragment_ViewBinding implements Unbinder {
  private MyAssetFragment target;

  /**
   * source is the fragment's root view. Each lookup throws if the layout lacks the id or the view
   * has a different type.
   */
  @UiThread
  public MyAssetFragment_ViewBinding(MyAssetFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
