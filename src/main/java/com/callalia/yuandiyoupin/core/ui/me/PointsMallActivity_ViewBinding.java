/*
 * Connects the PointsMallActivity view fields to their layout views and releases them again. The
 * single-argument constructor uses the window's decor view as the search root, so it only finds
 * views after setContentView. unbind clears every field and the stored target.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(PointsMallActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout change therefore fails at bind time instead of surfacing later as a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.maxnum = Utils.findRequiredViewAsType(source, R.id.maxnum, "field 'maxnum'", TextView.class);
    target.jifenNum = Utils.findRequiredViewAsType(source, R.id.jifen_num, "field 'jifenNum'", TextView.class);
    target.llGaunggao = Utils.findRequiredViewAsType(source, R.id.ll_gaunggao, "field 'llGaunggao'", LinearLayout.class);
    target.listSignTop = Utils.findRequiredViewAsType(source, R.id.list_sign_top, "field 'listSignTop'", RecyclerView.class);
    target.listSignBottom = Utils.findRequiredViewAsType(source, R.id.list_sign_bottom, "field 'listSignBottom'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvGuizhe = Utils.findRequiredViewAsType(source, R.id.tv_guizhe, "field 'tvGuizhe'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num = null;
    target.maxnum = null;
    target.jifenNum = null;
    target.llGaunggao = null;
    target.listSignTop = null;
    target.listSignBottom = null;
    target.tvSign = null;
    target.tvGuizhe = null;
  }
}
