/*
 * Connects ShopIntroduceFragment to its layout. The constructor looks up each required view by id,
 * casts it into the fragment's matching field, and routes clicks on the phone row, pay button and
 * address layout to the fragment's onViewClicked. The three clickable views are also kept here so
 * that unbind can detach their listeners and clear every field it set.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
  private ShopIntroduceFragment target;

  private View lyCallPhoneView;

  private View btnPayView;

  private View addressLayoutView;

  public ShopIntroduceFragment_ViewBinding(final ShopIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_call_phone, "field 'lyCallPhone' and method 'onViewClicked'");
    target.lyCallPhone = Utils.castView(view, R.id.ly_call_phone, "field 'lyCallPhone'", LinearLayout.class);
    lyCallPhoneView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lyWz = Utils.findRequiredViewAsType(source, R.id.ly_wz, "field 'lyWz'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    // The pay button has no field in the fragment, so only this class keeps a reference to it,
    // which unbind needs.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIntroduceFragment target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.lyCallPhone = null;
    target.tvAddress = null;
    target.lyWz = null;
    target.tvIntroduce = null;
    target.listContent = null;

    lyCallPhoneView.setOnClickListener(null);
    lyCallPhoneView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
