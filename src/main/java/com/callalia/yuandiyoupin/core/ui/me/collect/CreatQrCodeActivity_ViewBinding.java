/*
 * Binds the image view and shop-name text view of CreatQrCodeActivity from a root view and clears
 * both on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup fails if its id is missing or the view has another type. unbind throws if called twice,
 * because target is nulled on the first call.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class CreatQrCodeActivity_ViewBinding implements Unbinder {
  private CreatQrCodeActivity target;

  @UiThread
  public CreatQrCodeActivity_ViewBinding(CreatQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatQrCodeActivity_ViewBinding(CreatQrCodeActivity target, View source) {
    this.target = target;

    target.ivLinkCode = Utils.findRequiredViewAsType(source, R.id.iv_link_code, "field 'ivLinkCode'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLinkCode = null;
    target.shopName = null;
  }
}
