/*
 * Login screen that signs a user in by phone and password, by phone and SMS code, or through
 * WeChat authorization via the Umeng SDK. The `type` field holds the active mode, and the login
 * button handler and the four text watchers all read it. The watchers only touch the button's
 * selected state when their fields belong to the active mode. On creation, a server config request
 * decides whether the code-login toggle, the Alipay row and the WeChat row are shown. Every
 * successful login ends in setViewData, which fills the UserInfo singleton, registers the user id
 * with the push and ad SDKs, and closes the activity.
 */
package com.callalia.yuandiyoupin.core.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userin.LoginResultBean;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.login.PuboutBean;
import com.callalia.yuandiyoupin.jpush.JpushUtil;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.mob.adsdk.AdSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_titlex)
    TextView tvTitlex;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_yzm_logor)
    TextView btnYzmLogor;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.ly_ali_login)
    LinearLayout LyAliLogin;
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;
    @BindView(R.id.ly_logo)
    LinearLayout lyLogo;
    @BindView(R.id.et_phone_code)
    XEditText etPhoneCode;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * WeChat API handle, created and registered in onCreate; nothing else in this activity reads
     * it afterwards.
     */
    private IWXAPI api;

    /**
     * Assigned in onCreate, but authorization fetches its own UMShareAPI instance instead of using
     * this field.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Set to WEIXIN in onCreate and passed to authorization when the WeChat row is tapped.
     */
    private SHARE_MEDIA platform = null;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Starts in password mode and changes only in the btn_yzm_logor branch of onViewClicked; the
     * button label there must stay in step with this value.
     */
    private String type = "1";//1密码，2验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // Binding must run before initViews, initEvent and isSms, because all three use the
        // injected views; calling them earlier would hit null fields.
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;
        initViews();


        initEvent();

        // The config request is asynchronous, so until it returns the toggle, Alipay and WeChat
        // rows keep the visibility set in the layout.
        isSms();
    }


    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btn_forget_pwd, R.id.btn_get_auth_code, R.id.btn_login, R.id.btn_register, R.id.btn_yzm_logor, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd:
                toActivity(ForgotPwdActivity.class);
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_login:
                // The selected state of btnLogin is only visual: a click always reaches this
                // validation. Each failed check toasts and returns before any request is made.
                if (type.equals("1")) {
                    // In password mode the phone format is checked before emptiness, so the
                    // emptiness branch below only runs when the format check has already passed.
                    if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        ToastUtils.showShortSafe("请输入密码");
                        return;
                    }
                    loginSubmit();
                } else {

                    // Code mode checks emptiness first, then format, then that a code was typed;
                    // only when all pass is loginCode called.
                    if (TextUtils.isEmpty(etPhoneCode.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }
                    if (!RxRegTool.isMobileSimple(etPhoneCode.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etAuthCode.getText())) {
                        ToastUtils.showShortSafe("请输入验证码");
                        return;
                    }
                    loginCode();
                }

                break;
            case R.id.btn_register:
                toActivity(RegistActivity.class);

                break;

            case R.id.btn_yzm_logor://密码/验证码登录

                // The mode is derived from the button's current label, not from `type`: if it
                // reads the code-login text, switch to code mode and relabel it. Changing that
                // string here or in the layout without the other breaks the toggle.
                if (TextViewUtils.getText(btnYzmLogor).equals("验证码登录")) {
                    //验证码登录界面
                    type = "2";
                    tvTitlex.setText("请输入手机号，验证码用于登录");
                    btnYzmLogor.setText("密码登录");
                    lyLogo.setVisibility(View.GONE);
                    lyCode.setVisibility(View.VISIBLE);
                } else {
                    //登录界面
                    type = "1";
                    tvTitlex.setText("请输入账号，密码用于登录");
                    btnYzmLogor.setText("验证码登录");
                    lyLogo.setVisibility(View.VISIBLE);
                    lyCode.setVisibility(View.GONE);
                }
                // Watchers only fire on edits, so the button state is recomputed here for the new
                // mode. Example: switching to code mode with both code fields already filled
                // selects the button even though no text changed. Only the block matching the new
                // `type` has any effect.
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
                break;

            case R.id.wx_login:
                authorization(platform);

                break;
        }
    }

    /**
     * Clears the title and hides the soft keyboard so the form opens without it.
     */
    private void initViews() {
        setTitle("");

        RxKeyboardTool.hideSoftInput(this);
    }

    /**
     * Uses the three-argument login overload, passing the phone from the code field, the literal
     * mode "2" and the typed code; the result goes to setViewData just as in password login.
     */
    private void loginCode() {

        addSubscription(UserinServer.Builder.getServer().login(etPhoneCode.getText().toString(), "2", TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
            @Override
            public void handleSuccess(LoginResultBean result) {
                setViewData(result);
            }
        }));
    }

    /**
     * Two-argument overload carrying phone and password; runs on the IO scheduler and delivers on
     * the main thread, registered through addSubscription.
     */
    private void loginSubmit() {
        addSubscription(UserinServer.Builder.getServer().login(etPhone.getText().toString(), etPassword.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
            @Override
            public void handleSuccess(LoginResultBean result) {

                setViewData(result);

            }
        }));
    }

    /**
     * Shared success path for password, code and WeChat logins.
     */
    private void setViewData(LoginResultBean result) {
        ToastUtils.showShortSafe("登录成功");
        JpushUtil.setAlias(mContext, result.getId());
        AdSdk.getInstance().setUserId(result.getId());
        UserInfo.getInstance().setUserId(result.getId());
        UserInfo.getInstance().setNickName(result.getNickname());
        UserInfo.getInstance().setShopStatus((result.getIs_shop()));
        UserInfo.getInstance().setLogin(true);
        UserInfo.getInstance().setAgentStatus(result.getIs_agent());
        UserInfo.getInstance().setHeadImgUrl(result.getHeadimgurl());
        UserInfo.getInstance().setPhone(result.getPhone());
        UserInfo.getInstance().setLevel(result.getLevel());
        UserInfo.getInstance().setLevelName(result.getLevel_name());
        // Reads the password field whatever the login path, so after a code or WeChat login it
        // stores whatever text that field holds, possibly empty.
        UserInfo.getInstance().setPwd(TextViewUtils.getText(etPassword));

        // The flag is true only when the id card string is non-empty, e.g. "" gives false.
        UserInfo.getInstance().setSmrz(!result.getId_card().isEmpty());
        finish();
        // Zero animation ids suppress the closing transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Asks Umeng for the platform's user info. Only onComplete continues, handing the returned map
     * to wxLogin; error and cancel just show a toast, and onStart does nothing.
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The request is started before the openid and iconurl values are logged, so
                // logging never delays it.
                wxLogin(map);
                LogUtils.e(map.get("openid"));
                LogUtils.e(map.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShortSafe("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                ToastUtils.showShortSafe("授权取消");

            }
        });

    }

    /**
     * The map is final because the anonymous subscriber below reads it again when opening the
     * binding screen.
     */
    private void wxLogin(final Map<String, String> map) {

        //openid	微信用户的openid
        // unionid	微信的unionid
        addSubscription(UserinServer.Builder.getServer().wxLogin(map.get("openid"), map.get("unionid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
            @Override
            public void handleSuccess(LoginResultBean result) {

                // Branches on wxtype. "1" is a plain login. "2" opens phone binding only when the
                // result has no phone, otherwise it logs in. "3" also logs in. Any other value
                // does nothing and the screen stays open.
                if (result.getWxtype().equals("1")) {
                    //登录成功，将用户资料存入缓存
                    setViewData(result);

                } else if (result.getWxtype().equals("2")) {
                    //进入手机号绑定
                    if (TextUtils.isEmpty(result.getPhone())) {
                        // Passes openid, name, iconurl and unionid from the auth map and finishes
                        // without calling setViewData, so UserInfo is not updated on this branch.
                        BindingPhoneActivity.start(LoginActivity.this, map.get("openid"), map.get("name"), map.get("iconurl"), map.get("unionid"));
                        finish();
                    } else {
                        setViewData(result);
                    }


                } else if (result.getWxtype().equals("3")) {
                    setViewData(result);
                }
            }


        }));
    }

    /**
     * Attaches four watchers in two pairs: phone and password drive the button in mode "1", code
     * phone and auth code in mode "2". Each watcher rechecks both fields of its pair, not just its
     * own.
     */
    private void initEvent() {


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Selected only when both password-mode fields are non-empty; skipped entirely
                // while in code mode.
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Same rule as the phone watcher, so editing either field of the pair gives the
                // same result.
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Code-mode counterpart: selected only when both the phone and the code are
                // non-empty and the mode is "2".
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the watcher above so that typing in either code-mode field updates the
                // button.
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Validates the phone in the code-mode field, then requests an SMS code for it.
     */
    private void getAuthCode() {
        if (TextViewUtils.isEmptyWithToash(etPhoneCode)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneCode))) {
            RxToast.showToastShort("请输入正确的手机号");

            return;
        }

        // The response body is ignored; only success matters here.
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhoneCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(mContext) {
            @Override
            public void handleSuccess(Object result) {
                RxToast.showToastShort("验证码已发送");

                // The countdown starts only after the server confirms, so a failed request leaves
                // the button usable. It runs 60000 ms in 1000 ms steps, which is 60 ticks, with
                // "重新获取" as the text passed for the end.
                RxTool.countDown(btnGetAuthCode, 60000, 1000, "重新获取");

            }

        }));

    }


    /**
     * Fetches the public login config once from onCreate and stores code_status through setSms.
     */
    private void isSms() {
        addSubscription(PuboutService.Builder.getServer().getPubout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<PuboutBean>(mContext) {
            @Override
            public void handleSuccess(PuboutBean result) {
                UserInfo.getInstance().setSms(result.getCode_status());
                // Each of the three flags shows its view only when it equals "1"; any other value
                // hides it.
                if (result.getCode_login().equals("1")) {
                    btnYzmLogor.setVisibility(View.VISIBLE);
                } else {
                    btnYzmLogor.setVisibility(View.GONE);
                }
                if (result.getAlipay_login().equals("1")) {
                    LyAliLogin.setVisibility(View.VISIBLE);
                } else {
                    LyAliLogin.setVisibility(View.GONE);

                }

                if (result.getWx_login().equals("1")) {
                    wxLogin.setVisibility(View.VISIBLE);
                } else {
                    wxLogin.setVisibility(View.GONE);

                }

            }
        }));

    }


}
