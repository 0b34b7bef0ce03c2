/*
 * Connects ApplyShopActivity's fields to views found under a source view and sends taps on
 * nineteen of them to the activity's single onViewClicked handler. The constructor looks up
 * twenty-nine views in a fixed order and assigns each one to its field. Each clickable view is
 * first fetched as a plain View, cast for its field, kept in a private field and given a
 * debouncing listener. unbind() nulls the activity's fields, then detaches and forgets every kept
 * view. Because all taps share one handler, the activity tells them apart by the id of the view
 * passed in.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds ApplyShopActivity's view fields in activity_apply_shop and routes clicks on tv_sel_sfz_zm,
 * iv_sfz_zm, tv_sfz_fm, iv_sfz_fm, tv_sel_industry, tv_sel_yyzz, iv_yyzz, tv_hyxk_img,
 * iv_hyxk_img, tv_xsxk_img, iv_xsxk_img, tv_bank_img, iv_bank_img, tv_province, tv_city,
 * tv_county, tv_sel_address_xx, tv_submit and tv_url to onViewClicked. unbind() clears them.
 */
public class ApplyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it already
   * ran.
   */
  private ApplyShopActivity target;

  /**
   * Each of these nineteen fields keeps a clickable view so unbind can still remove its listener
   * after the activity's own field for that view has been nulled.
   */
  private View tvSelSfzZmView;
  private View ivSfzZmView;
  private View tvSfzFmView;
  private View ivSfzFmView;
  private View tvSelIndustryView;
  private View tvSelYyzzView;
  private View ivYyzzView;
  private View tvHyxkImgView;
  private View ivHyxkImgView;
  private View tvXsxkImgView;
  private View ivXsxkImgView;
  private View tvBankImgView;
  private View ivBankImgView;
  private View tvProvinceView;
  private View tvCityView;
  private View tvCountyView;
  private View tvSelAddressXxView;
  private View tvUrlView;
  private View tvSubmitView;

  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under. The one-argument constructor passes the decor
   * view, but any view that holds all twenty-nine ids works.
   */
  @UiThread
  public ApplyShopActivity_ViewBinding(final ApplyShopActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped lookup result long enough to cast it,
    // store it and attach the listener.
    View view;
    // Views without a handler are looked up and type-checked in one call, and no reference is kept
    // here because unbind only has to null their fields.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // The failure message names both the field and onViewClicked because this one view serves
    // both; a missing tv_sel_sfz_zm stops the constructor here.
    view = Utils.findRequiredView(source, R.id.tv_sel_sfz_zm, "field 'tvSelSfzZm' and method 'onViewClicked'");
    // Cast separately so the same View instance fills the typed field and also receives the
    // listener below.
    target.tvSelSfzZm = Utils.castView(view, R.id.tv_sel_sfz_zm, "field 'tvSelSfzZm'", TextView.class);
    tvSelSfzZmView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked must switch on its id to tell this text view
        // apart from the eighteen other views that share the handler.
        target.onViewClicked(p0);
      }
    });
    // iv_sfz_zm is wired the same way as tv_sel_sfz_zm but reports its own id, so the handler can
    // treat the two alike or apart.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'ivSfzZm' and method 'onViewClicked'");
    target.ivSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'ivSfzZm'", ImageView.class);
    ivSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz_fm, "field 'tvSfzFm' and method 'onViewClicked'");
    target.tvSfzFm = Utils.castView(view, R.id.tv_sfz_fm, "field 'tvSfzFm'", TextView.class);
    tvSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'ivSfzFm' and method 'onViewClicked'");
    target.ivSfzFm = Utils.castView(view, R.id.iv_sfz_fm, "field 'ivSfzFm'", ImageView.class);
    ivSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_industry, "field 'tvSelIndustry' and method 'onViewClicked'");
    target.tvSelIndustry = Utils.castView(view, R.id.tv_sel_industry, "field 'tvSelIndustry'", TextView.class);
    tvSelIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failed lookup here throws after six fields and five listeners are already set on the
    // activity. The half-built binding is never returned, so no unbind clears them.
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'etLxr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_yyzz, "field 'tvSelYyzz' and method 'onViewClicked'");
    target.tvSelYyzz = Utils.castView(view, R.id.tv_sel_yyzz, "field 'tvSelYyzz'", TextView.class);
    tvSelYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
    target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyxk_img, "field 'tvHyxkImg' and method 'onViewClicked'");
    target.tvHyxkImg = Utils.castView(view, R.id.tv_hyxk_img, "field 'tvHyxkImg'", TextView.class);
    tvHyxkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hyxk_img, "field 'ivHyxkImg' and method 'onViewClicked'");
    target.ivHyxkImg = Utils.castView(view, R.id.iv_hyxk_img, "field 'ivHyxkImg'", ImageView.class);
    ivHyxkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xsxk_img, "field 'tvXsxkImg' and method 'onViewClicked'");
    target.tvXsxkImg = Utils.castView(view, R.id.tv_xsxk_img, "field 'tvXsxkImg'", TextView.class);
    tvXsxkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xsxk_img, "field 'ivXsxkImg' and method 'onViewClicked'");
    target.ivXsxkImg = Utils.castView(view, R.id.iv_xsxk_img, "field 'ivXsxkImg'", ImageView.class);
    ivXsxkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_img, "field 'tvBankImg' and method 'onViewClicked'");
    target.tvBankImg = Utils.castView(view, R.id.tv_bank_img, "field 'tvBankImg'", TextView.class);
    tvBankImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg' and method 'onViewClicked'");
    target.ivBankImg = Utils.castView(view, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    ivBankImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_province, tv_city and tv_county each get their own listener and kept reference; the
    // handler decides by id which of the three was tapped.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two amount fields are plain EditText lookups, and nothing here parses or limits what is
    // typed into them.
    target.etOneMaxAmount = Utils.findRequiredViewAsType(source, R.id.et_one_max_amount, "field 'etOneMaxAmount'", EditText.class);
    target.etTotalMaxAmount = Utils.findRequiredViewAsType(source, R.id.et_total_max_amount, "field 'etTotalMaxAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_address_xx, "field 'tvSelAddressXx' and method 'onViewClicked'");
    target.tvSelAddressXx = Utils.castView(view, R.id.tv_sel_address_xx, "field 'tvSelAddressXx'", TextView.class);
    tvSelAddressXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sel_fu_bl is bound as a TextView but gets no listener, unlike the other tv_sel_ views, so
    // taps on it do not reach onViewClicked through this binding.
    target.tvSelFuBl = Utils.findRequiredViewAsType(source, R.id.tv_sel_fu_bl, "field 'tvSelFuBl'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // listUpload is only assigned here; its adapter and layout manager are left to the activity.
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // btn_accepet must be a CheckBox in the layout, or the cast fails and the constructor throws.
    target.btnAccepet = Utils.findRequiredViewAsType(source, R.id.btn_accepet, "field 'btnAccepet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_url, "field 'tvUrl' and method 'onViewClicked'");
    target.tvUrl = Utils.castView(view, R.id.tv_url, "field 'tvUrl'", TextView.class);
    tvUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit is the last lookup, so a binding that gets this far has set all twenty-nine
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    ApplyShopActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops referring to the activity whatever step
    // follows.
    this.target = null;

    // Nulls all twenty-nine fields in constructor order. After this, the activity's view fields
    // must not be read, for example by a late callback.
    target.etShopName = null;
    target.tvSelSfzZm = null;
    target.ivSfzZm = null;
    target.tvSfzFm = null;
    target.ivSfzFm = null;
    target.tvSelIndustry = null;
    target.etLxr = null;
    target.etPhone = null;
    target.tvSelYyzz = null;
    target.ivYyzz = null;
    target.tvHyxkImg = null;
    target.ivHyxkImg = null;
    target.tvXsxkImg = null;
    target.ivXsxkImg = null;
    target.tvBankImg = null;
    target.ivBankImg = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.etOneMaxAmount = null;
    target.etTotalMaxAmount = null;
    target.tvSelAddressXx = null;
    target.tvSelFuBl = null;
    target.etDescription = null;
    target.listUpload = null;
    target.scrollView = null;
    target.btnAccepet = null;
    target.tvUrl = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references back to the activity.
    tvSelSfzZmView.setOnClickListener(null);
    // Each kept view loses its listener and then its reference, nineteen pairs in constructor
    // order. Nulling the activity's fields above does not reach these, because they are separate
    // references to the same views.
    tvSelSfzZmView = null;
    ivSfzZmView.setOnClickListener(null);
    ivSfzZmView = null;
    tvSfzFmView.setOnClickListener(null);
    tvSfzFmView = null;
    ivSfzFmView.setOnClickListener(null);
    ivSfzFmView = null;
    tvSelIndustryView.setOnClickListener(null);
    tvSelIndustryView = null;
    tvSelYyzzView.setOnClickListener(null);
    tvSelYyzzView = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    tvHyxkImgView.setOnClickListener(null);
    tvHyxkImgView = null;
    ivHyxkImgView.setOnClickListener(null);
    ivHyxkImgView = null;
    tvXsxkImgView.setOnClickListener(null);
    tvXsxkImgView = null;
    ivXsxkImgView.setOnClickListener(null);
    ivXsxkImgView = null;
    tvBankImgView.setOnClickListener(null);
    tvBankImgView = null;
    ivBankImgView.setOnClickListener(null);
    ivBankImgView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    tvCountyView = null;
    tvSelAddressXxView.setOnClickListener(null);
    tvSelAddressXxView = null;
    tvUrlView.setOnClickListener(null);
    tvUrlView = null;
    tvSubmitView.setOnClickListener(null);
    // After the last pair the binding holds neither views nor the activity.
    tvSubmitView = null;
  }
}
