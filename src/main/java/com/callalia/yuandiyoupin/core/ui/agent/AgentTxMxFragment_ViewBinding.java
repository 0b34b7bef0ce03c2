/*
 * Binds AgentTxMxFragment's only view field, listContent, to the RecyclerView in the fragment's
 * layout, and clears that field again on unbind.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class AgentTxMxFragment_ViewBinding implements Unbinder {
  private AgentTxMxFragment target;

  @UiThread
  public AgentTxMxFragment_ViewBinding(AgentTxMxFragment target, View source) {
    this.target = target;

    // Throws if list_content is absent or is not a RecyclerView, so a layout change shows up at
    // bind time.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTxMxFragment target = this.target;
    // A second unbind throws, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
