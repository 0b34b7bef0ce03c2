/*
 * Binds ReturnFragment's list and refresh-layout fields to views found by id in its view, and
 * clears them again on unbind. unbind works only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnFragment_ViewBinding implements Unbinder {
  private ReturnFragment target;

  public ReturnFragment_ViewBinding(ReturnFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
