/*
 * Finds the map, the address field and the submit button among the activity's views. Submit clicks
 * go to onViewClicked through a debouncing listener. The submit view is held separately so that
 * unbind() can remove its listener after nulling the activity's fields.
 */
package com.callalia.yuandiyoupin.core.ui.zhongzhui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.callalia.yuandiyoupin.R;

public class SelAddressLatlngActivity_ViewBinding implements Unbinder {
  private SelAddressLatlngActivity target;

  private View tvSubmitView;

  public SelAddressLatlngActivity_ViewBinding(SelAddressLatlngActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelAddressLatlngActivity_ViewBinding(final SelAddressLatlngActivity target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Quick repeated taps on submit are collapsed, so setResult and finish run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelAddressLatlngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.etAddress = null;
    target.tvSubmit = null;

    // Clearing the listener drops the button's reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
