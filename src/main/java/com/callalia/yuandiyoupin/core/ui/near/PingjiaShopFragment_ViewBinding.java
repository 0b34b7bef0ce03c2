/*
 * Fills PingjiaShopFragment's list and refresh-layout fields from the fragment's root view and
 * clears them again on unbind. Both lookups are required, so a layout without either id fails at
 * bind time instead of leaving a field null.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingjiaShopFragment_ViewBinding implements Unbinder {
  private PingjiaShopFragment target;

  /**
   * Only this two-argument form exists; the fragment passes its own root view as source.
   */
  public PingjiaShopFragment_ViewBinding(PingjiaShopFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PingjiaShopFragment target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
