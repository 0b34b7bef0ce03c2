package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds the views of ShopCenterInfoActivity into its fields and routes seven clickable views to
 * the activity's one onClick(View). unbind() reverses both.
 */
public class ShopCenterInfoActivity_ViewBinding implements Unbinder {
  private ShopCenterInfoActivity target;

  /**
   * Each viewNNN field holds a clickable view only so unbind() can detach its listener. These
   * fields are non-null from construction until unbind().
   */
  private View view2131298376;

  private View view2131298411;

  private View view2131298472;

  private View view2131296413;

  private View view2131296411;

  private View view2131296680;

  private View view2131296415;

  @UiThread
  public ShopCenterInfoActivity_ViewBinding(ShopCenterInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterInfoActivity_ViewBinding(final ShopCenterInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShopOw = Utils.findRequiredViewAsType(source, R.id.et_shop_ow, "field 'etShopOw'", EditText.class);
    View view;
    // The view is looked up once, then cast for the field and kept for unbinding. The field and
    // the listener therefore always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_p, "field 'tvP' and method 'onClick'");
    target.tvP = Utils.castView(view, R.id.tv_p, "field 'tvP'", TextView.class);
    view2131298376 = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it after a handled
    // click. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler, so onClick must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s, "field 'tvS' and method 'onClick'");
    target.tvS = Utils.castView(view, R.id.tv_s, "field 'tvS'", TextView.class);
    view2131298411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    view2131298472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_address, "field 'btnShopAddress' and method 'onClick'");
    target.btnShopAddress = Utils.castView(view, R.id.btn_shop_address, "field 'btnShopAddress'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_hangye, "field 'btnSelHangye' and method 'onClick'");
    target.btnSelHangye = Utils.castView(view, R.id.btn_sel_hangye, "field 'btnSelHangye'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // btnSubmit is bound as a TextView, so the layout may use any TextView subclass here,
    // including a Button.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUpload1 = Utils.findRequiredViewAsType(source, R.id.iv_upload1, "field 'ivUpload1'", ImageView.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    target.btn_sel_fwfbl = Utils.findRequiredViewAsType(source, R.id.btn_sel_fwfbl, "field 'btn_sel_fwfbl'", Button.class);
    target.tvOneMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_one_max_amount, "field 'tvOneMaxAmount'", TextView.class);
    target.tvTotalMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_max_amount, "field 'tvTotalMaxAmount'", TextView.class);
    target.ivIndustryLicense = Utils.findRequiredViewAsType(source, R.id.iv_industry_license, "field 'ivIndustryLicense'", ImageView.class);
    target.ivHygieneLicense = Utils.findRequiredViewAsType(source, R.id.iv_hygiene_license, "field 'ivHygieneLicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterInfoActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.etShopName = null;
    target.etPhone = null;
    target.etShopOw = null;
    target.tvP = null;
    target.tvS = null;
    target.tvX = null;
    target.btnShopAddress = null;
    target.btnSelHangye = null;
    target.etDesc = null;
    target.ivUpload = null;
    target.listUpload = null;
    target.btnSubmit = null;
    target.ivUpload1 = null;
    target.ivCard1 = null;
    target.ivCard2 = null;
    target.btn_sel_fwfbl = null;
    target.tvOneMaxAmount = null;
    target.tvTotalMaxAmount = null;
    target.ivIndustryLicense = null;
    target.ivHygieneLicense = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131298411.setOnClickListener(null);
    view2131298411 = null;
    view2131298472.setOnClickListener(null);
    view2131298472 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
