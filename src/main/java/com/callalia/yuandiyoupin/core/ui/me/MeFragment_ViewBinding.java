/*
 * Connects MeFragment to the views of its inflated layout. The constructor looks up each required
 * id under the given source view and stores it in a target field. For 33 ids it also attaches a
 * debouncing listener that forwards the click to the one target.onViewClicked. Each clickable view
 * is kept again in a private field here, because unbind needs the view itself to remove its
 * listener once the fragment's fields are nulled. Field-only lookups, such as tvNickname or svTop,
 * get no listener. Construct once after the layout exists, then unbind at most once; a second
 * unbind throws.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MeFragment's view fields in fragment_me and routes clicks on me_shoucang_num, me_yu_e_num,
 * tv_code, ll_money_code, ly_purse, ly_zichan, me_jifen_num, me_xfzs, ll_fenxiao, ll_lljl,
 * ll_fans, ll_gouwuche, ll_card, ll_saoma, tv_scan, iv_user_photo, tv_setting, ll_nickname,
 * tv_qiandao, ll_you_hui_quan, ll_help, ll_code, ll_sxy, tv_order_0, ll_order_1, ll_order_2,
 * ll_order_3, ll_order_4, ll_address, ll_shop_center, ll_agent_center, ll_service and
 * ll_after_sale to onViewClicked. unbind() clears them.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null in unbind, and that is how a repeated
   * unbind is detected.
   */
  private MeFragment target;

  /**
   * Each clickable view gets its own field here, separate from the fragment's field, so unbind can
   * still reach it after the fragment's fields are nulled. ll_code has only this kind of field.
   * ll_fenxiao's view sits in llFenxiaoView, while its fragment field is llCode.
   */
  private View lyPurseView;
  private View lyZichanView;
  private View llMoneyCodeView;
  private View llFenxiaoView;
  private View llLljlView;
  private View llFansView;
  private View llGouwucheView;
  private View llCardView;
  private View llSaomaView;
  private View llHelpView;
  private View tvScanView;
  private View tvCodeView;
  private View llYouHuiQuanView;
  private View llSxyView;
  private View llNicknameView;
  private View ivUserPhotoView;
  private View tvQiandaoView;
  private View meYuENumView;
  private View meJifenNumView;
  private View meXfzsView;
  private View meShoucangNumView;
  private View tvOrder0View;
  private View llOrder1View;
  private View llOrder2View;
  private View llOrder3View;
  private View llOrder4View;
  private View llAfterSaleView;
  private View llAddressView;
  private View llShopCenterView;
  private View llServiceView;
  private View llAgentCenterView;
  private View tvSettingView;
  private View llCodeView;

  /**
   * There is no single-argument constructor, so the caller passes source, the root that
   * fragment_me was inflated into, and every lookup searches only beneath it. target is final
   * because each anonymous listener captures it.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // view is reused for every clickable id. It is first fetched untyped, so the listener can be
    // set on a plain View, and then cast into the fragment's field with the matching type.
    View view;
    // findRequiredView and castView are separate steps, so a missing id and a wrong type each fail
    // with an exception that quotes the description string. Here that string names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_purse, "field 'lyPurse' and method 'onViewClicked'");
    target.lyPurse = Utils.castView(view, R.id.ly_purse, "field 'lyPurse'", LinearLayout.class);
    lyPurseView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every block below repeats this pattern: fetch, cast into the fragment's field, remember the
    // view, then attach a listener. All listeners call the same method and pass the clicked view
    // p0, which is its only clue to which id was tapped.
    view = Utils.findRequiredView(source, R.id.ly_zichan, "field 'lyZichan' and method 'onViewClicked'");
    target.lyZichan = Utils.castView(view, R.id.ly_zichan, "field 'lyZichan'", LinearLayout.class);
    lyZichanView = view;
    // ButterKnife's debouncing flag is shared by all its listeners, so a tap on one of these views
    // also swallows a tap on any other that lands before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_code, "field 'llMoneyCode' and method 'onViewClicked'");
    target.llMoneyCode = Utils.castView(view, R.id.ll_money_code, "field 'llMoneyCode'", LinearLayout.class);
    llMoneyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_fenxiao view is stored in target.llCode, and a type error here would name llCode. The
    // remembered view goes into llFenxiaoView. The ll_code id itself is bound near the end with no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_fenxiao, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_fenxiao, "field 'llCode'", LinearLayout.class);
    llFenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lljl, "field 'llLljl' and method 'onViewClicked'");
    target.llLljl = Utils.castView(view, R.id.ll_lljl, "field 'llLljl'", LinearLayout.class);
    llLljlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gouwuche, "field 'llGouwuche' and method 'onViewClicked'");
    target.llGouwuche = Utils.castView(view, R.id.ll_gouwuche, "field 'llGouwuche'", LinearLayout.class);
    llGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saoma, "field 'llSaoma' and method 'onViewClicked'");
    target.llSaoma = Utils.castView(view, R.id.ll_saoma, "field 'llSaoma'", LinearLayout.class);
    llSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description strings quote the fragment's field names exactly, such as tv_code with its
    // underscore, because castView errors report them verbatim. The private mirror fields use
    // camel case and need not match.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_you_hui_quan, "field 'll_you_hui_quan' and method 'onViewClicked'");
    target.ll_you_hui_quan = Utils.castView(view, R.id.ll_you_hui_quan, "field 'll_you_hui_quan'", LinearLayout.class);
    llYouHuiQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sxy, "field 'll_sxy' and method 'onViewClicked'");
    target.ll_sxy = Utils.castView(view, R.id.ll_sxy, "field 'll_sxy'", LinearLayout.class);
    llSxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svTop and ll_top are field-only. findRequiredViewAsType fetches and casts in one call, no
    // listener is attached, and unbind only nulls them.
    target.svTop = Utils.findRequiredViewAsType(source, R.id.svTop, "field 'svTop'", ScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'll_nickname' and method 'onViewClicked'");
    target.ll_nickname = Utils.castView(view, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo is cast to CircleImageView from the de.hdodenhof library. The layout must declare
    // that class, or a subclass, at iv_user_photo, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    ivUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three lookups sit between click bindings. Their order only decides which exception
    // surfaces when several ids are missing, since the first failing lookup stops the constructor.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    // tv_qiandao is clickable but cast to TextView, so the layout may use TextView or any subclass
    // at that id.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'onViewClicked'");
    target.tv_qiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    tvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_yu_e_num is bound as a LinearLayout. A separate TextView field, tv_me_yu_e_num, is looked
    // up further down from its own id.
    view = Utils.findRequiredView(source, R.id.me_yu_e_num, "field 'meYuENum' and method 'onViewClicked'");
    target.meYuENum = Utils.castView(view, R.id.me_yu_e_num, "field 'meYuENum'", LinearLayout.class);
    meYuENumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jifen_num, "field 'meJifenNum' and method 'onViewClicked'");
    target.meJifenNum = Utils.castView(view, R.id.me_jifen_num, "field 'meJifenNum'", LinearLayout.class);
    meJifenNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_xfzs, "field 'meXfzs' and method 'onViewClicked'");
    target.meXfzs = Utils.castView(view, R.id.me_xfzs, "field 'meXfzs'", LinearLayout.class);
    meXfzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_shoucang_num, "field 'meShoucangNum' and method 'onViewClicked'");
    target.meShoucangNum = Utils.castView(view, R.id.me_shoucang_num, "field 'meShoucangNum'", LinearLayout.class);
    meShoucangNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGxsl keeps the id's exact mixed-case spelling, as svTop does. R.id.tvGxsl must match the
    // layout id character for character.
    target.tvGxsl = Utils.findRequiredViewAsType(source, R.id.tvGxsl, "field 'tvGxsl'", TextView.class);
    // tv_order_0 is a TextView while ll_order_1 to ll_order_4 are LinearLayouts. Changing either
    // kind in the layout means changing the class passed to castView here too.
    view = Utils.findRequiredView(source, R.id.tv_order_0, "field 'tv_order_0' and method 'onViewClicked'");
    target.tv_order_0 = Utils.castView(view, R.id.tv_order_0, "field 'tv_order_0'", TextView.class);
    tvOrder0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_1, "field 'll_order_1' and method 'onViewClicked'");
    target.ll_order_1 = Utils.castView(view, R.id.ll_order_1, "field 'll_order_1'", LinearLayout.class);
    llOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_2, "field 'll_order_2' and method 'onViewClicked'");
    target.ll_order_2 = Utils.castView(view, R.id.ll_order_2, "field 'll_order_2'", LinearLayout.class);
    llOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_3, "field 'll_order_3' and method 'onViewClicked'");
    target.ll_order_3 = Utils.castView(view, R.id.ll_order_3, "field 'll_order_3'", LinearLayout.class);
    llOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_4, "field 'll_order_4' and method 'onViewClicked'");
    target.ll_order_4 = Utils.castView(view, R.id.ll_order_4, "field 'll_order_4'", LinearLayout.class);
    llOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'll_after_sale' and method 'onViewClicked'");
    target.ll_after_sale = Utils.castView(view, R.id.ll_after_sale, "field 'll_after_sale'", LinearLayout.class);
    llAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_center, "field 'll_shop_center' and method 'onViewClicked'");
    target.ll_shop_center = Utils.castView(view, R.id.ll_shop_center, "field 'll_shop_center'", LinearLayout.class);
    llShopCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onViewClicked'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_center, "field 'll_agent_center' and method 'onViewClicked'");
    target.ll_agent_center = Utils.castView(view, R.id.ll_agent_center, "field 'll_agent_center'", LinearLayout.class);
    llAgentCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a lookup throws partway, every field and listener set before it stays on the fragment. No
    // binding object reaches the caller, so nothing can undo them through unbind.
    target.tv_me_yu_e_num = Utils.findRequiredViewAsType(source, R.id.tv_me_yu_e_num, "field 'tv_me_yu_e_num'", TextView.class);
    target.tv_me_jifen_num = Utils.findRequiredViewAsType(source, R.id.tv_me_jifen_num, "field 'tv_me_jifen_num'", TextView.class);
    target.tv_me_shoucang_num = Utils.findRequiredViewAsType(source, R.id.tv_me_shoucang_num, "field 'tv_me_shoucang_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onViewClicked'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are only stored. This class never writes text to them.
    target.tv_me_zuji_num = Utils.findRequiredViewAsType(source, R.id.tv_me_zuji_num, "field 'tv_me_zuji_num'", TextView.class);
    target.tvWaitPayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order_num, "field 'tvWaitPayOrderNum'", TextView.class);
    target.tvWaitDeliverOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_order_num, "field 'tvWaitDeliverOrderNum'", TextView.class);
    target.tvWaitReceiveOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive_order_num, "field 'tvWaitReceiveOrderNum'", TextView.class);
    target.tvCompleteOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_num, "field 'tvCompleteOrderNum'", TextView.class);
    target.tvRetreatingOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_retreating_order_num, "field 'tvRetreatingOrderNum'", TextView.class);
    target.tvMeXfzsNum = Utils.findRequiredViewAsType(source, R.id.tv_me_xfzs_num, "field 'tvMeXfzsNum'", TextView.class);
    // ll_code gets only the click method and no field, but it is still required in the layout.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener, since MeFragment has no field for ll_code.
    llCodeView = view;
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
    // A local copy is taken before this.target is cleared, so the field nulling below still
    // reaches the fragment.
    MeFragment target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields. If a later line threw, a retried unbind would stop at
    // the check above instead of running the clearing again.
    this.target = null;

    // Only the fields the constructor assigned are nulled, one line each. ll_code has no field, so
    // it appears only in the listener removal below.
    target.lyPurse = null;
    target.lyZichan = null;
    target.llMoneyCode = null;
    // llCode held the ll_fenxiao view, so nulling it releases that view from the fragment. The
    // matching listener is removed through llFenxiaoView further down.
    target.llCode = null;
    target.llLljl = null;
    target.llFans = null;
    target.llGouwuche = null;
    target.llCard = null;
    target.llSaoma = null;
    target.llHelp = null;
    target.tvScan = null;
    target.tv_code = null;
    target.ll_you_hui_quan = null;
    target.ll_sxy = null;
    // The field-only views, such as svTop and ll_top, are nulled in this same block, though they
    // had no listener to remove.
    target.svTop = null;
    target.ll_top = null;
    target.ll_nickname = null;
    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.ivVipLevel = null;
    target.tvVipLevel = null;
    target.tv_qiandao = null;
    target.meYuENum = null;
    target.meJifenNum = null;
    target.tvNum = null;
    target.meXfzs = null;
    target.meShoucangNum = null;
    target.tvGxsl = null;
    target.tv_order_0 = null;
    target.ll_order_1 = null;
    target.ll_order_2 = null;
    target.ll_order_3 = null;
    target.ll_order_4 = null;
    target.ll_after_sale = null;
    target.ll_address = null;
    target.ll_shop_center = null;
    target.ll_service = null;
    target.ll_agent_center = null;
    target.tv_me_yu_e_num = null;
    target.tv_me_jifen_num = null;
    target.tv_me_shoucang_num = null;
    target.tv_setting = null;
    target.tv_me_zuji_num = null;
    target.tvWaitPayOrderNum = null;
    target.tvWaitDeliverOrderNum = null;
    target.tvWaitReceiveOrderNum = null;
    target.tvCompleteOrderNum = null;
    target.tvRetreatingOrderNum = null;
    target.tvMeXfzsNum = null;

    // Removing the listeners drops the views' references back to the fragment.
    lyPurseView.setOnClickListener(null);
    // Nulling the mirror field after removing the listener drops this binding's own reference to
    // the view, so a binding object kept around does not hold the layout.
    lyPurseView = null;
    lyZichanView.setOnClickListener(null);
    lyZichanView = null;
    llMoneyCodeView.setOnClickListener(null);
    llMoneyCodeView = null;
    // This removes the listener from the ll_fenxiao view, whose fragment field is llCode, not a
    // field named after ll_fenxiao.
    llFenxiaoView.setOnClickListener(null);
    llFenxiaoView = null;
    llLljlView.setOnClickListener(null);
    llLljlView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llGouwucheView.setOnClickListener(null);
    llGouwucheView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llSaomaView.setOnClickListener(null);
    llSaomaView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llYouHuiQuanView.setOnClickListener(null);
    llYouHuiQuanView = null;
    llSxyView.setOnClickListener(null);
    llSxyView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    ivUserPhotoView.setOnClickListener(null);
    ivUserPhotoView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    meYuENumView.setOnClickListener(null);
    meYuENumView = null;
    meJifenNumView.setOnClickListener(null);
    meJifenNumView = null;
    meXfzsView.setOnClickListener(null);
    meXfzsView = null;
    meShoucangNumView.setOnClickListener(null);
    meShoucangNumView = null;
    tvOrder0View.setOnClickListener(null);
    tvOrder0View = null;
    llOrder1View.setOnClickListener(null);
    llOrder1View = null;
    llOrder2View.setOnClickListener(null);
    llOrder2View = null;
    llOrder3View.setOnClickListener(null);
    llOrder3View = null;
    llOrder4View.setOnClickListener(null);
    llOrder4View = null;
    llAfterSaleView.setOnClickListener(null);
    llAfterSaleView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llShopCenterView.setOnClickListener(null);
    llShopCenterView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAgentCenterView.setOnClickListener(null);
    llAgentCenterView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    // ll_code has no fragment field, so this is its only cleanup. Order among these pairs does not
    // matter, since each pair touches only its own view.
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
