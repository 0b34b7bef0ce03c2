/*
 * Binds listContent for GoodsCollectFragment from the root view the fragment passes in, and clears
 * it on unbind. Only the two-argument constructor exists, so the caller must supply the inflated
 * view. A second unbind throws, because target is nulled on the first.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class GoodsCollectFragment_ViewBinding implements Unbinder {
  private GoodsCollectFragment target;

  @UiThread
  public GoodsCollectFragment_ViewBinding(GoodsCollectFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
