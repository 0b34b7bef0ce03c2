/*
 * Assigns ShopsCollectFragment's listContent from the RecyclerView with id list_content found
 * under the given source view, and sets it back to null on unbind. A missing id or a view of
 * another class makes binding throw.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ShopsCollectFragment_ViewBinding implements Unbinder {
  private ShopsCollectFragment target;

  public ShopsCollectFragment_ViewBinding(ShopsCollectFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopsCollectFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
