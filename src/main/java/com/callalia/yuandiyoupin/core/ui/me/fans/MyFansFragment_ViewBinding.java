/*
 * Assigns MyFansFragment's listContent from the RecyclerView with id list_content under the given
 * source and sets it back to null on unbind. A missing id or a view of another class makes binding
 * throw.
 */
package com.callalia.yuandiyoupin.core.ui.me.fans;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    // A second unbind fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
