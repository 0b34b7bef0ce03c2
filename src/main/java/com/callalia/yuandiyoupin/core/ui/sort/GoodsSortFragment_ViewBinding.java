/*
 * Fills the fragment's two RecyclerView fields from the given root view and nulls them on unbind.
 * Only the two-argument constructor exists, because a fragment has no window of its own;
 * onCreateView passes its inflated root.
 */
package com.callalia.yuandiyoupin.core.ui.sort;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class GoodsSortFragment_ViewBinding implements Unbinder {
  private GoodsSortFragment target;

  public GoodsSortFragment_ViewBinding(GoodsSortFragment target, View source) {
    this.target = target;

    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", RecyclerView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsSortFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLeft = null;
    target.listContent = null;
  }
}
