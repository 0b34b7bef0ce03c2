/*
 * Connects FenXiaoCenterActivity's annotated fields to views in its layout, routes clicks on eight
 * of them to onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument one looks up each id under source and
 * assigns the field. For clickable views it also keeps its own reference, so unbind can detach the
 * listener after the activity's field is nulled. Every lookup is required, so a missing id or a
 * view of the wrong class throws while binding.
 */
package com.callalia.yuandiyoupin.core.ui.me.fenxiaocenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FenXiaoCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; a null value marks the bindings as
   * cleared.
   */
  private FenXiaoCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of these eight fields holds one
   * clickable view.
   */
  private View ivBackView;
  private View llTiXianView;
  private View llYongjinYesView;
  private View llYongjinNoView;
  private View llYongJinMingXiView;
  private View llOrderView;
  private View llTeamView;
  private View llCodeView;

  public FenXiaoCenterActivity_ViewBinding(FenXiaoCenterActivity target) {
    // getDecorView() is the window's root, so every view set by setContentView is searched.
    // Calling this before setContentView means the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public FenXiaoCenterActivity_ViewBinding(final FenXiaoCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // View is also needed for the listener and for ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_fenxiao_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_fenxiao_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a quick double tap calls onViewClicked once. All such
    // listeners share that state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields get no listener, so nothing is kept for them besides the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTuiJianName = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian_name, "field 'tvTuiJianName'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ti_xian, "field 'llTiXian' and method 'onViewClicked'");
    // The field is declared as a TextView, so the view with id ll_ti_xian must be a TextView or a
    // subclass, or castView throws.
    target.llTiXian = Utils.castView(view, R.id.ll_ti_xian, "field 'llTiXian'", TextView.class);
    llTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yongjin_yes, "field 'llYongjinYes' and method 'onViewClicked'");
    target.llYongjinYes = Utils.castView(view, R.id.ll_yongjin_yes, "field 'llYongjinYes'", LinearLayout.class);
    llYongjinYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yongjin_no, "field 'llYongjinNo' and method 'onViewClicked'");
    target.llYongjinNo = Utils.castView(view, R.id.ll_yongjin_no, "field 'llYongjinNo'", LinearLayout.class);
    llYongjinNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yong_jin_ming_xi, "field 'll_yong_jin_ming_xi' and method 'onViewClicked'");
    target.ll_yong_jin_ming_xi = Utils.castView(view, R.id.ll_yong_jin_ming_xi, "field 'll_yong_jin_ming_xi'", LinearLayout.class);
    llYongJinMingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam' and method 'onViewClicked'");
    target.llTeam = Utils.castView(view, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenXiaoCenterActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views. This must go through the local
    // target because this.target is already null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.tvTuiJianName = null;
    target.llNickname = null;
    target.llTiXian = null;
    target.money = null;
    target.money1 = null;
    target.llYongjinYes = null;
    target.money2 = null;
    target.llYongjinNo = null;
    target.ll_yong_jin_ming_xi = null;
    target.llOrder = null;
    target.llTeam = null;
    target.llCode = null;

    // Removing each listener drops the anonymous class that captures target. A view that outlives
    // the binding then no longer calls back into the activity or keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTiXianView.setOnClickListener(null);
    llTiXianView = null;
    llYongjinYesView.setOnClickListener(null);
    llYongjinYesView = null;
    llYongjinNoView.setOnClickListener(null);
    llYongjinNoView = null;
    llYongJinMingXiView.setOnClickListener(null);
    llYongJinMingXiView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
