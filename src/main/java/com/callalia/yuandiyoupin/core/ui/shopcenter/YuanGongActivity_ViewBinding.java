/*
 * Binds the staff activity's list view into its field and clears it in unbind(); unbind() may run
 * once, and a second call throws.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class YuanGongActivity_ViewBinding implements Unbinder {
  private YuanGongActivity target;

  @UiThread
  public YuanGongActivity_ViewBinding(YuanGongActivity target) {
    // Looks up the list in the window's decor view, so it only works after the activity's layout
    // has been set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuanGongActivity_ViewBinding(YuanGongActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuanGongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
