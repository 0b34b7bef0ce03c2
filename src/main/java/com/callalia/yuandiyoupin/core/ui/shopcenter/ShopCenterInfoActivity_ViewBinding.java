/*
 * Binds the shop-center info activity's layout views into its fields and sends the clicks of seven
 * of those views to the activity's single onClick method. The constructor looks up twenty views in
 * the source view and assigns them to the target. For each clickable view it also keeps the View
 * object here and attaches a debouncing listener that passes on the clicked view. unbind() must
 * follow construction exactly once: it nulls the target's fields and detaches every listener, and
 * a second call throws.
 */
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

public class ShopCenterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so null here means the bindings have
   * already been released.
   */
  private ShopCenterInfoActivity target;

  /**
   * The fields below hold the clickable views only so unbind() can detach their listeners. These
   * fields are non-null from construction until unbind().
   */
  private View tvPView;

  private View tvSView;

  private View tvXView;

  private View btnShopAddressView;

  private View btnSelHangyeView;

  private View ivUploadView;

  private View btnSubmitView;

  @UiThread
  public ShopCenterInfoActivity_ViewBinding(ShopCenterInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must belong to the activity's
    // content and the lookups only succeed once its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterInfoActivity_ViewBinding(final ShopCenterInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text only names the field in that error message.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShopOw = Utils.findRequiredViewAsType(source, R.id.et_shop_ow, "field 'etShopOw'", EditText.class);
    View view;
    // The view is fetched once as a plain View and then cast for the field, so one object serves
    // as the field value, the listener host and the tvPView handle that unbind() later detaches.
    view = Utils.findRequiredView(source, R.id.tv_p, "field 'tvP' and method 'onClick'");
    target.tvP = Utils.castView(view, R.id.tv_p, "field 'tvP'", TextView.class);
    tvPView = view;
    // Every clickable view forwards to the same target.onClick and passes itself as p0, so the
    // activity has to tell the views apart by id; the debouncing base ignores further clicks until
    // the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s, "field 'tvS' and method 'onClick'");
    target.tvS = Utils.castView(view, R.id.tv_s, "field 'tvS'", TextView.class);
    tvSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    tvXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_address, "field 'btnShopAddress' and method 'onClick'");
    target.btnShopAddress = Utils.castView(view, R.id.btn_shop_address, "field 'btnShopAddress'", Button.class);
    btnShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_hangye, "field 'btnSelHangye' and method 'onClick'");
    target.btnSelHangye = Utils.castView(view, R.id.btn_sel_hangye, "field 'btnSelHangye'", Button.class);
    btnSelHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etDesc is bound for display and input only and gets no listener.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // btnSubmit is cast to TextView, not Button; because Button extends TextView, a Button in the
    // layout also passes this cast.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener, so unbind() only has to null their fields.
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
    // Copying to a local and nulling this.target before any other work makes a second unbind()
    // fail at the null check instead of clearing again.
    ShopCenterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be released
    // even if the activity object lives on.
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

    // Removing each listener also drops that anonymous listener's reference to target, so the
    // clickable views no longer keep the activity reachable.
    tvPView.setOnClickListener(null);
    tvPView = null;
    tvSView.setOnClickListener(null);
    tvSView = null;
    tvXView.setOnClickListener(null);
    tvXView = null;
    btnShopAddressView.setOnClickListener(null);
    btnShopAddressView = null;
    btnSelHangyeView.setOnClickListener(null);
    btnSelHangyeView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
