/*
 * Drives a phone-number sign-up screen: text watchers switch the register button's selected look,
 * and the get-code button opens a slider-puzzle popup. An RxBus event on the is_code channel then
 * triggers the SMS request. On submit, register() checks the inputs in a fixed order and sends the
 * typed code wrapped between two random numbers and Base64-encoded. The two random numbers are
 * drawn once in onCreate and reused for every submit while the activity lives.
 */
package com.callalia.yuandiyoupin.core.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.HuaKuaiWindow;
import com.callalia.yuandiyoupin.utils.RxTool;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

import java.io.UnsupportedEncodingException;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegistActivity extends BaseActivity {


    XEditText etPhone;
    XEditText etAuthCode;
    Button btnGetAuthCode;
    XEditText etTuijianrenCode;
    XEditText etPassword;
    XEditText etPasswordAgain;
    TextView btnXieyi;
    TextView btnRigister;
    LinearLayout lyPhoneCode;
    CheckBox btnAccepet;
    /**
     * Random padding drawn once per activity instance: numtwo is always two digits and numthree
     * always three, so the padded code keeps a fixed-width prefix and suffix.
     */
    private int numtwo;
    private int numthree;
    private String numcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must run before initViews and initEvent, because every view field stays null
        // until the generated binding fills it in.
        ButterKnife.bind(this);
        // Drawn before any user input, so each register attempt from this screen uses the same
        // padding.
        randomtwo();
        randomthree();
        initViews();
        initEvent();
    }


    private void initViews() {
        setTitle("");

        //短信发送为"0"时隐藏验证码输入
        if ("0".equals(UserInfo.getInstance().getSms())) {
            lyPhoneCode.setVisibility(View.GONE);
        }

        // Selected only changes how the button looks; clicks still reach onViewClicked, and
        // register() does its own validation.
        btnRigister.setSelected(false);
    }

    private void initEvent() {
        //滑块验证通过后发送验证码
        this.addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.is_code, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String integer) {
                        LogUtils.e("注册_发送验证码");
                        getAuthCode();
                    }
                }));

        // The button shows as ready only when phone, code, password and confirmation are all
        // non-empty. The referral code is never part of the test, and typing in the code field
        // itself does not trigger a recompute.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same four-field test as the phone watcher, rerun whenever the referral field changes.
        etTuijianrenCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same four-field test, rerun on password edits.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same four-field test, rerun on confirmation edits.
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Reached through the debounced click listeners set up in the generated binding, so rapid
     * repeat taps are dropped before they get here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                //1、显示滑块弹框
                //2、滑动成功后回调
                //3、回调后获取验证码
                toYanzheng();
                break;
            case R.id.btn_xieyi:
                // Opens the registration agreement in the in-app web screen, with a title made of
                // the app name plus a fixed suffix.
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "注册协议", "http://shop.example/Api/Articleout/articleDetail.html?id=10");
                break;

            case R.id.btn_rigister:
                register();
                break;
        }
    }

    /**
     * Only shows the puzzle; the SMS request happens later, when the RxBus event subscribed in
     * initEvent arrives.
     */
    private void toYanzheng() {
        //弹起华快拼图

        HuaKuaiWindow huaKuaiWindow = new HuaKuaiWindow(this);
        new XPopup.Builder(this)
                .asCustom(huaKuaiWindow)
                .show();

    }


    //注册
    private void register() {

        // Stays empty when no code was typed, and is sent as-is to the server.
        String yanzhengmaEnc = "";

        if (!TextViewUtils.getText(etAuthCode).equals("")) {
            // For example, with numtwo=42, a typed code of 1234 and numthree=517, numcode becomes
            // "421234517".
            numcode = String.valueOf(numtwo) + TextViewUtils.getText(etAuthCode) + String.valueOf(numthree);
            if (numcode != null) {
                try {
                    // NO_WRAP keeps the Base64 text on one line with no trailing newline.
                    yanzhengmaEnc = new String(Base64.encode(numcode.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }


        // Each failed check shows a toast and returns before any network call. The agreement
        // checkbox is tested first, then phone format, then password rules.
        if(!btnAccepet.isChecked()){
            RxToast.showToastShort("尚未接受注册协议");
            return;
        }
        if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            RxToast.showToastShort("请输入手机号");
            return;
        }


        if (TextUtils.isEmpty(etPassword.getText())) {
            RxToast.showToastShort("请输入密码");
            return;
        }
        // Counts characters of the raw text, so a six-character password passes.
        if (etPassword.getText().length() < 6) {
            RxToast.showToastShort("密码长度不能小于6位");
            return;
        }

        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            RxToast.showToastShort("请确认密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            RxToast.showToastShort("两次输入的密码不一致");
            return;
        }

        // Sends the phone, the password and its confirmation, the padded encoded code and the
        // referral code, which may be empty. The request runs on the IO scheduler and the result
        // is delivered on the main thread.
        addSubscription(UserinServer.Builder.getServer().register(TextViewUtils.getText(etPhone), TextViewUtils.getText(etPassword), TextViewUtils.getText(etPasswordAgain),

                yanzhengmaEnc,

                TextViewUtils.getText(etTuijianrenCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {

                    @Override
                    public void handleSuccess(Object succeseBean) {
                        new ZQShowView(mContext).setText("注册成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // The screen closes only when the user confirms the success
                                // dialog.
                                finish();
                            }
                        }).show();
                    }
                }));

    }

    private void getAuthCode() {
        // The format check comes before the empty check, so an empty phone gets the format toast.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }

        addSubscription(PuboutService.Builder.getServer().getPhoneCode(
                TextViewUtils.getText(etPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object objects) {
                        RxToast.showToastShort("验证码已发送");
                        // Starts the resend countdown on the button: 60000 ms in total, ticking
                        // every 1000 ms, and it runs only after the server reports success.
                        RxTool.countDown(btnGetAuthCode, 60000L, 1000L, "重新获取");
                    }
                }));


    }

    private void randomtwo() {
        Random random = new Random();
        // nextInt(90) gives 0..89, so numtwo is in 10..99.
        numtwo = random.nextInt(90) + 10;
    }

    private void randomthree() {
        Random random = new Random();
        // nextInt(900) gives 0..899, so numthree is in 100..999.
        numthree = random.nextInt(900) + 100;
    }


}
