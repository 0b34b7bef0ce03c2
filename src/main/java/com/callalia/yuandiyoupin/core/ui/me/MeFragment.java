/*
 * Shows the user's account page. Once its activity is created, it binds views, fetches contact
 * data and, when UserInfo reports a login, the user's profile and counters. It reloads that
 * profile each time the fragment resumes or is unhidden. Profile results are drawn into the views
 * and copied into the UserInfo singleton, whose shop and agent status fields then decide where the
 * shop-center, agent-center and collection-code taps lead. One click handler routes every bound
 * tap to an activity, an order tab, a permission request or a dialog. The customer-service sheet
 * uses the phone number and QQ id saved from the contact request to open a chat or the dialer.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.login.PuboutBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.agent.AgentCenterActivity;
import com.callalia.yuandiyoupin.core.ui.agent.ApplyAgentActivity;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.CreatQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.MyCollectActivity;
import com.callalia.yuandiyoupin.core.ui.me.coupon.CouponActivity;
import com.callalia.yuandiyoupin.core.ui.me.fans.MyFansActivity;
import com.callalia.yuandiyoupin.core.ui.me.fenxiaocenter.FenXiaoCenterActivity;
import com.callalia.yuandiyoupin.core.ui.me.order.OrderActivity;
import com.callalia.yuandiyoupin.core.ui.me.yu_e.YuEActivity;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyShopActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ShopCenterActivity;
import com.callalia.yuandiyoupin.jpush.JpushUtil;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are injected by ButterKnife in onCreateView and released in onDestroyView. Both requests
 * are observed on the Android main thread, so their callbacks can touch views directly.
 */
public class MeFragment extends BaseFragment {


    /**
     * Opens the balance screen with the same text as the balance counter.
     */
    @BindView(R.id.ly_purse)
    LinearLayout lyPurse;
    /**
     * Shares its branch with me_jifen_num and opens the asset screen with argument 0.
     */
    @BindView(R.id.ly_zichan)
    LinearLayout lyZichan;
    //店主二维码
    @BindView(R.id.ll_money_code)
    LinearLayout llMoneyCode;
    //会员码
    @BindView(R.id.ll_fenxiao)
    LinearLayout llCode;
    //足迹
    @BindView(R.id.ll_lljl)
    LinearLayout llLljl;
    //喜粉
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_gouwuche)
    LinearLayout llGouwuche;
    //查看银行卡
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    //扫描
    @BindView(R.id.ll_saoma)
    LinearLayout llSaoma;
    //帮助
    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    /**
     * Same action as ll_saoma: both go through the permission checks in saoma().
     */
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Shares its branch with R.id.ll_code and opens MyQrCodeActivity.
     */
    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.ll_you_hui_quan)
    LinearLayout ll_you_hui_quan;

    @BindView(R.id.ll_sxy)
    LinearLayout ll_sxy;


    @BindView(R.id.svTop)
    ScrollView svTop;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Returned by ButterKnife.bind in onCreateView and consumed in onDestroyView; null before the
     * first view is created.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.me_yu_e_num)
    LinearLayout meYuENum;
    @BindView(R.id.me_jifen_num)
    LinearLayout meJifenNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.me_xfzs)
    LinearLayout meXfzs;
    @BindView(R.id.me_shoucang_num)
    LinearLayout meShoucangNum;
    /**
     * Filled only from the contact request, not from the profile request.
     */
    @BindView(R.id.tvGxsl)
    TextView tvGxsl;
    /**
     * 全部订单
     */
    @BindView(R.id.tv_order_0)
    TextView tv_order_0;
    /**
     * 代付款
     */
    @BindView(R.id.ll_order_1)
    LinearLayout ll_order_1;
    /**
     * 待发货
     */
    @BindView(R.id.ll_order_2)
    LinearLayout ll_order_2;

    /**
     * 代收货
     */
    @BindView(R.id.ll_order_3)
    LinearLayout ll_order_3;

    /**
     * 待评价
     */
    @BindView(R.id.ll_order_4)
    LinearLayout ll_order_4;

    /**
     * 售后
     */
    @BindView(R.id.ll_after_sale)
    LinearLayout ll_after_sale;

    /**
     * 地址管理
     */
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    /**
     * 商家中心
     */
    @BindView(R.id.ll_shop_center)
    LinearLayout ll_shop_center;

    /**
     * 客服
     */
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    /**
     * 代理中心
     */
    @BindView(R.id.ll_agent_center)
    LinearLayout ll_agent_center;
    @BindView(R.id.tv_me_yu_e_num)
    TextView tv_me_yu_e_num;

    @BindView(R.id.tv_me_jifen_num)
    TextView tv_me_jifen_num;


    @BindView(R.id.tv_me_shoucang_num)
    TextView tv_me_shoucang_num;

    @BindView(R.id.tv_setting)
    TextView tv_setting;

    /**
     * 足迹
     */
    @BindView(R.id.tv_me_zuji_num)
    TextView tv_me_zuji_num;

    /**
     * 代付款数量
     */
    @BindView(R.id.tv_wait_pay_order_num)
    TextView tvWaitPayOrderNum;
    /**
     * 代发货数量
     */
    @BindView(R.id.tv_wait_deliver_order_num)
    TextView tvWaitDeliverOrderNum;
    /**
     * 代收货数量
     */
    @BindView(R.id.tv_wait_receive_order_num)
    TextView tvWaitReceiveOrderNum;
    /**
     * Hidden unless the profile reports a complete-order count other than "0".
     */
    @BindView(R.id.tv_complete_order_num)
    TextView tvCompleteOrderNum;
    /**
     * Hidden unless the profile reports a retreating-order count other than "0".
     */
    @BindView(R.id.tv_retreating_order_num)
    TextView tvRetreatingOrderNum;

    /**
     * 我的消费奖励数量
     */
    @BindView(R.id.tv_me_xfzs_num)
    TextView tvMeXfzsNum;

    /**
     * Built lazily on the first customer-service tap and reused afterwards, so its items and
     * listener are set only once.
     */
    private ZQAlertBottomView<String> payWayView;

    /**
     * Assigned WEIXIN in initViews.
     */
    private SHARE_MEDIA platform = null;

    /**
     * Set from the contact response; while it is null or empty, choosing the phone item in the
     * service sheet does nothing.
     */
    private String phone = null;
    /**
     * Set from the contact response; while it is null or empty, choosing the QQ item does nothing.
     */
    private String QQ = null;

    /**
     * Stays null until the first profile load succeeds, and is then passed to CreatQrCodeActivity
     * by the collection-code tap.
     */
    private String payUrl = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and binding it here fills every @BindView field
        // before onActivityCreated uses them.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Layout used by the base class to build the root view.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first so the check-in button visibility is set before any data
        // arrives.
        initViews();
        // Contact data is loaded for everyone; the profile request below runs only for a logged-in
        // user.
        loadUser();
        if (UserInfo.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    /*
        联系信息
     */
    private void loadUser() {
        addSubscription(PuboutService.Builder.getServer().getPubout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<PuboutBean>(mContext) {
                    @Override
                    public void handleSuccess(PuboutBean result) {
                        // These two values feed only the customer-service sheet, via selEnd.
                        phone = result.getKefu_mobile();
                        QQ = result.getQq();
                        tvGxsl.setText(result.getGxsl());
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes counters whenever the fragment returns to the foreground, so a logged-out user
        // keeps whatever the views last showed.
        if (UserInfo.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide switches do not trigger onResume, so the profile is also reloaded here when
        // the fragment becomes visible again.
        if (!hidden) {//当前界面在前台
            if (UserInfo.getInstance().isLogin()) {
                loadUserInfo();
            }
        }
    }

    private void initViews() {
        // WEIXIN is the only value this field ever receives here.
        platform = SHARE_MEDIA.WEIXIN;
        StatusBarUtils.setPaddingHeight(ll_top);
        // When this flag equals "1", the check-in entry is hidden. The same flag also turns the
        // shop-center tap into a notice instead of navigation.
        if (UserInfo.getInstance().getis_android_check().equals("1")) {
            tv_qiandao.setVisibility(View.GONE);
        } else {
            tv_qiandao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each callback only logs; onStart and onComplete take no action.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("授权取消");
        }
    };

    /**
     * Reports whether an app with the given package name is installed on the device. Null or empty
     * names give false without touching the PackageManager. GET_UNINSTALLED_PACKAGES also counts
     * apps removed but with data kept. A missing package ends in NameNotFoundException, which is
     * mapped to false.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the view fields are not to be
        // used after this point.
        unbinder.unbind();
    }

    /**
     * Every id listed here must also appear as a case below. Ids without a case are accepted but
     * ignored.
     */
    @OnClick({R.id.me_shoucang_num, R.id.me_yu_e_num, R.id.tv_code, R.id.ll_money_code, R.id.ly_purse, R.id.ly_zichan, R.id.me_jifen_num, R.id.me_xfzs, R.id.ll_fenxiao, R.id.ll_lljl, R.id.ll_fans, R.id.ll_gouwuche, R.id.ll_card, R.id.ll_saoma, R.id.tv_scan, R.id.iv_user_photo, R.id.tv_setting, R.id.ll_nickname, R.id.tv_qiandao, R.id.ll_you_hui_quan, R.id.ll_help, R.id.ll_code, R.id.ll_sxy, R.id.tv_order_0, R.id.ll_order_1, R.id.ll_order_2, R.id.ll_order_3, R.id.ll_order_4, R.id.ll_address, R.id.ll_shop_center, R.id.ll_agent_center, R.id.ll_service, R.id.ll_after_sale})
    public void onViewClicked(View view) {
        // Ids are matched with a switch, and grouped cases share one action. For example, tv_scan
        // and ll_saoma both reach saoma().
        switch (view.getId()) {
            case R.id.me_yu_e_num://我的钱包
                // The balance screen receives the text currently shown, so before any profile load
                // it gets whatever the layout holds.
                YuEActivity.start(getActivity(), TextViewUtils.getText(tv_me_yu_e_num));
                break;
            case R.id.me_shoucang_num: //收藏
                toActivity(MyCollectActivity.class);
                break;
            case R.id.tv_code: //我的二维码
            case R.id.ll_code:
                toActivity(MyQrCodeActivity.class);
                break;
            case R.id.ly_purse://余额
                YuEActivity.start(getActivity(), TextViewUtils.getText(tv_me_yu_e_num));
                break;
            case R.id.ly_zichan:
            case R.id.me_jifen_num:
                // Both the asset row and the points counter open the asset screen with the same
                // argument 0.
                MyAssetActivity.start(getActivity(), 0);
                break;
            case R.id.ll_money_code:
                // Uses the shop status saved by setViewData. For example, status "1" opens the
                // code screen with payUrl, while "0", "2" or "3" only show a toast.
                if (UserInfo.getInstance().getShopStatus().equals("1")) {
                    CreatQrCodeActivity.start(mContext, payUrl);
                } else {
                    ToastUtils.showShort("您不是商家");
                }
                break;
            case R.id.ll_fenxiao://会员码
                toActivity(FenXiaoCenterActivity.class);
                break;
            case R.id.ll_lljl: //足迹
                toActivity(LiuLanJiLuActivity.class);
                break;
            case R.id.ll_fans: //粉丝
                toActivity(MyFansActivity.class);
                break;
            case R.id.ll_gouwuche: //购物车
                toActivity(ShopCarActivity.class);
                break;
            case R.id.ll_card:
                toActivity(BankCardsActivity.class);
                break;
            case R.id.ll_saoma://扫码识别
            case R.id.tv_scan:
                saoma();
                break;
            case R.id.ll_help://帮助中心
                toActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_sxy:
                WebToolsActivity.startWebActivity(mContext, "帮助中心", "http://help.example/M/index/saveAllMessage/type/2.html");
                break;
            case R.id.ll_you_hui_quan://优惠券
                toActivity(CouponActivity.class);
                break;
            case R.id.tv_qiandao://签到
                toActivity(PointsMallActivity.class);
                break;
            case R.id.tv_setting://设置
                toActivity(SettingActivity.class);
                break;
            case R.id.iv_user_photo: //头像
            case R.id.ll_nickname://昵称
                // The profile editor opens only when getis_check is not "1"; otherwise the tap
                // does nothing.
                if (!(UserInfo.getInstance().getis_check().equals("1"))) {
                    toActivity(UserInfoActivity.class);
                }
                break;
            // Order tabs are chosen by the integer passed to OrderActivity.start: -1 for all, 1 to
            // 4 for the four waiting states and 6 for after-sale.
            case R.id.tv_order_0:
                //全部订单
                OrderActivity.start(mContext, -1);
                break;
            case R.id.ll_order_1://待付款订单
                OrderActivity.start(mContext, 1);
                break;
            case R.id.ll_order_2://待发货
                OrderActivity.start(mContext, 2);
                break;
            case R.id.ll_order_3://待收货
                OrderActivity.start(mContext, 3);
                break;
            case R.id.ll_order_4://待评价
                OrderActivity.start(mContext, 4);
                break;
            case R.id.ll_after_sale://售后
                OrderActivity.start(mContext, 6);
                break;
            case R.id.ll_address://地址管理
                toActivity(AddressActivity.class);
                break;
            case R.id.ll_shop_center://商家中心
                // The review flag "1" blocks the shop center completely, before the status switch
                // is reached.
                if (UserInfo.getInstance().getis_android_check().equals("1")) {
                    ToastUtils.showShort("功能正在开发中");
                } else {
                    // bean is set only after a profile load succeeds, so taps before that are
                    // ignored.
                    if (bean == null) {
                        return;
                    }
                    // An empty reason goes straight to the status switch. A non-empty reason is
                    // shown first, and only pressing OK continues to toShopCenter.
                    if (bean.getShop_reason().equals("")) {
                        toShopCenter();
                    } else {
                        new ZQAlertView(mContext).setText(bean.getShop_reason()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                toShopCenter();
                            }
                        }).show();
                    }
                }
                break;
            //代理中心
            case R.id.ll_agent_center:
                toAgentCenter();
                break;
            //客服
            case R.id.ll_service:
                // The order of these items fixes the positions that selEnd switches on: 0 for QQ
                // and 1 for the phone.
                List<String> items = new ArrayList<>();
                items.add("QQ");
                items.add("客服电话");
                // The null check keeps one sheet instance; the item list built above is used only
                // on the first tap.
                if (payWayView == null) {
                    payWayView = new ZQAlertBottomView<>(mContext);
                    payWayView.setItemsText(items);
                    payWayView.setItemClickListener(selEnd);
                }
                payWayView.show();
                break;

        }
    }

    /**
     * Opens the scanner only when both camera and read-storage permissions are granted. Each
     * missing permission is requested on its own and the method returns, so the user has to tap
     * again after granting. The request codes 11003 and 11004 are handed to
     * ActivityCompat.requestPermissions, which sends the result to the host activity.
     */
    private void saoma() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The hint toast appears only when the system says a rationale should be shown,
            // typically after an earlier denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // Reached only once the camera permission is already granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    11004);
            return;
        }
        // Reached only with both permissions granted.
        toActivity(CaptureActivity.class);
    }


    /**
     * 签到
     */
    private void qiandao() {
        // Sends a sign-in request and shows a long toast on success; failures go to
        // BaseObjSubscriber's default handling.
        addSubscription(UserinServer.Builder.getServer().signIn().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(getContext()) {
                    @Override
                    public void handleSuccess(Object o) {
                        ToastUtils.showLongSafe("签到成功");
                    }
                }));
    }

    /*
        代理中心
     */
    private void toAgentCenter() {
        // Routes on the agent status string last stored in UserInfo. "0" opens the application
        // screen, "1" opens the agent center, and "2" and "3" show a toast. Any other value,
        // including one not yet loaded, does nothing.
        switch (UserInfo.getInstance().getAgentStatus()) {
            //未开通
            case "0":
                toActivity(ApplyAgentActivity.class);
                break;
            //正常
            case "1":
                toActivity(AgentCenterActivity.class);
                break;
            //冻结
            case "2":
                ToastUtils.showShortSafe("您的账号已被冻结");
                break;
            //待审核
            case "3":
                ToastUtils.showShortSafe("您的代理权限正在审核中，请耐心等待");
                break;
        }
    }


    /*
            商家中心
         */
    private void toShopCenter() {

        // Same routing as toAgentCenter, but driven by the shop status that setViewData copies
        // from getIs_shop. Values outside "0" to "3" do nothing.
        switch (UserInfo.getInstance().getShopStatus()) {
            //未开通
            case "0":
                toActivity(ApplyShopActivity.class);
                break;
            //正常
            case "1":
                toActivity(ShopCenterActivity.class);
                break;
            //冻结
            case "2":
                ToastUtils.showShortSafe("您的账号已被冻结");
                break;
            //待审核
            case "3":
                ToastUtils.showShortSafe("您的商家权限正在审核中，请耐心等待");
                break;
        }

    }

    /**
     * Latest profile response; read only by the shop-center branch to get the shop reason.
     */
    private UserInfoBean bean;

    /**
     * Fetches the profile on an IO thread and applies it on the main thread. Only the success path
     * changes views or UserInfo; a failure is passed to the base subscriber's handling.
     */
    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer().index().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<UserInfoBean>(getContext()) {
                    @Override
                    public void handleSuccess(UserInfoBean result) {
                        setViewData(result);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                }));
    }

    /**
     * Draws the profile into the page and copies the identity, status and payment fields into
     * UserInfo. Later taps depend on those copies: shop and agent status drive the routing
     * methods, and payUrl drives the collection-code screen.
     */
    private void setViewData(UserInfoBean result) {
        // Runs on every successful load, so the user id is handed to JpushUtil.setAlias again on
        // each resume.
        JpushUtil.setAlias(mContext, result.getId());
        LogUtils.e(result.getId() + "JpushUtil");
        // Loads the bundled Oswald_Bold.ttf asset and applies it to the five numeric counters
        // below.
        Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Oswald_Bold.ttf");
        tv_me_yu_e_num.setTypeface(mTypeface);
        tv_me_jifen_num.setTypeface(mTypeface);
        tv_me_zuji_num.setTypeface(mTypeface);
        tv_me_shoucang_num.setTypeface(mTypeface);
        tvMeXfzsNum.setTypeface(mTypeface);


        // Both values come back as strings; the points counter shows getMoney_wait and the reward
        // counter shows getReturn_ratio.
        tv_me_yu_e_num.setText(result.getMoney());
        tv_me_jifen_num.setText(result.getMoney_wait());
        tvMeXfzsNum.setText(result.getReturn_ratio());
        tv_me_shoucang_num.setText(result.getCollection_num());

        // All five badges are hidden first, and each one is shown below only when its count is not
        // "0".
        tvWaitPayOrderNum.setVisibility(View.GONE);
        tvWaitDeliverOrderNum.setVisibility(View.GONE);
        tvWaitReceiveOrderNum.setVisibility(View.GONE);
        tvCompleteOrderNum.setVisibility(View.GONE);
        tvRetreatingOrderNum.setVisibility(View.GONE);

        // A count is compared as text. For example, "0" keeps the badge hidden, while "3" sets the
        // text to 3 and makes it visible.
        if (result.getWait_pay_order_num().equals("0")) {
            tvWaitPayOrderNum.setVisibility(View.GONE);
        } else {
            tvWaitPayOrderNum.setText(result.getWait_pay_order_num());
            tvWaitPayOrderNum.setVisibility(View.VISIBLE);
        }
        if (result.getWait_deliver_order_num().equals("0")) {
            tvWaitDeliverOrderNum.setVisibility(View.GONE);
        } else {
            tvWaitDeliverOrderNum.setText(result.getWait_deliver_order_num());
            tvWaitDeliverOrderNum.setVisibility(View.VISIBLE);
        }
        if (result.getWait_receive_order_num().equals("0")) {
            tvWaitReceiveOrderNum.setVisibility(View.GONE);
        } else {
            tvWaitReceiveOrderNum.setText(result.getWait_receive_order_num());
            tvWaitReceiveOrderNum.setVisibility(View.VISIBLE);
        }
        if (result.getComplete_order_num().equals("0")) {
            tvCompleteOrderNum.setVisibility(View.GONE);
        } else {
            tvCompleteOrderNum.setText(result.getComplete_order_num());
            tvCompleteOrderNum.setVisibility(View.VISIBLE);
        }
        if (result.getRetreating_order_num().equals("0")) {
            tvRetreatingOrderNum.setVisibility(View.GONE);
        } else {
            tvRetreatingOrderNum.setText(result.getRetreating_order_num());
            tvRetreatingOrderNum.setVisibility(View.VISIBLE);
        }

        // The avatar comes from the profile response, not from the URL cached in UserInfo.
        ImageLoadUitls.loadHeaderImage(ivUserPhoto, result.getHeadimgurl());


        tvNickname.setText(result.getNickname());

        tvVipLevel.setText(result.getLevel_name());
        // The selected state comes from UserInfo, not from the response being drawn.
        tvVipLevel.setSelected(UserInfo.getInstance().vipStatue());

        // Saved so the shop-center tap can read the shop reason, and so payUrl is available to the
        // collection-code tap.
        bean = result;
        payUrl = result.getPay_url();

        // These copies replace the values that toShopCenter, toAgentCenter and the collection-code
        // check read later.
        UserInfo.getInstance().setUserId(result.getId());
        UserInfo.getInstance().setHeadImgUrl(result.getHeadimgurl());
        UserInfo.getInstance().setNickName(result.getNickname());
        UserInfo.getInstance().setShopStatus(result.getIs_shop());
        UserInfo.getInstance().setAgentStatus(result.getIs_agent());
        UserInfo.getInstance().setLevel(result.getLevel());
        UserInfo.getInstance().setLevelName(result.getLevel_name());
        // The integer flag maps to a boolean: 1 means a payment password exists, and any other
        // value means it does not.
        UserInfo.getInstance().setPayPwd(result.getIs_paypwd() == 1);
        // Counted as verified whenever the id-card string is non-empty.
        UserInfo.getInstance().setSmrz(!result.getId_card().isEmpty());
        UserInfo.getInstance().setpay_url(result.getPay_url());
        UserInfo.getInstance().setshop_name(result.getShop_name());
        // The shop id is copied only when the shop status is "1"; otherwise UserInfo keeps any
        // earlier shop id.
        if (result.getIs_shop().equals("1")) {
            UserInfo.getInstance().setShop_id(result.getShopinfo().getId());
        }
    }

    /**
     * Handles a choice in the customer-service sheet by position: 0 opens a QQ chat and 1 opens
     * the dialer.
     */
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String item, int position) {
            // The subclass hook runs before the built-in action for every selection.
            onPayWaySelEnd(item, position);
            switch (position) {
                case 0:
                    if (!TextUtils.isEmpty(QQ)) {
                        if (checkApkExist(mContext, "com.tencent.mobileqq")) {
                            // The QQ id is placed in a mqqwpa chat URI that the installed client
                            // opens through ACTION_VIEW.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1")));
                        } else {
                            ToastUtils.showLongSafe("本机未安装QQ应用");
                        }
                    }
                    break;
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still places the call.
                case 1:
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * Empty hook that subclasses may override to react to a sheet selection; it receives the item
     * text and its position.
     */
    protected void onPayWaySelEnd(String item, int position) {
    }
}
