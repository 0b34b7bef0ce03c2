/*
 * Connects ShopAssetFragment to its layout: the constructor finds list_content and refrensh in the
 * given root view and writes them into the fragment's fields, and unbind writes null back.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAssetFragment_ViewBinding implements Unbinder {
  private ShopAssetFragment target;

  public ShopAssetFragment_ViewBinding(ShopAssetFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopAssetFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
