/*
 * Resets a password using a phone number, an SMS code and the new password typed twice. Four text
 * watchers each recheck all four fields and toggle the selected state of btnOk, so the button only
 * looks active when every field has text. onViewClicked chooses the action by view id. The code
 * button path checks the phone format, requests an SMS code and starts a countdown on the button.
 * The ok button path sends all four values to findPassword and, on success, shows a dialog whose
 * OK closes the screen. The selected state is visual only: findPwd does not read it, and both
 * password entries are sent unchanged.
 */
package com.callalia.yuandiyoupin.core.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;

    @BindView(R.id.et_password)
    XEditText etPassword;

    @BindView(R.id.et_password_again)
    XEditText etPasswordAgain;

    @BindView(R.id.btn_ok)
    TextView btnOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);

        initViews();
        initEvent();
    }

    private void initViews() {
        // An empty string clears whatever title the base activity would otherwise show.
        setTitle("");
    }

    private void initEvent() {

        // Each watcher reads all four fields through TextViewUtils instead of using its own
        // CharSequence, because the button state depends on every field, not only the one being
        // edited.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: phone and code filled but the second password empty makes the condition
                // false, so btnOk is deselected. Typing one character into that field makes it
                // true.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same check as the phone watcher, so editing the code field updates the button too.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same four-field check, triggered by edits to the new password.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same four-field check, triggered by edits to the repeated password.
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    /**
     * The method dispatches on the clicked view's id. Ids other than the two handled ones fall
     * through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_ok:
                findPwd();
                break;
        }
    }

    private void findPwd() {
        // The arguments go in this order: phone, password, repeated password, then auth code.
        // Reordering them would send the wrong values to findPassword. The network call runs on
        // io, and its result is handled on the main thread.
        addSubscription(UserinServer.Builder.getServer().findPassword(TextViewUtils.getText(etPhone), TextViewUtils.getText(etPassword), TextViewUtils.getText(etPasswordAgain), TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The screen closes only when the user presses OK in the dialog, so the
                        // success message stays visible until it is dismissed.
                        new ZQShowView(mContext)
                                .setText("密码找回成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                }));
    }

    private void getAuthCode() {
        // The phone format is checked before any request, so an invalid number shows a toast and
        // returns without calling getPhoneCode.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhone)) return;
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxToast.showToastShort("验证码已发送");
                        // The countdown lasts 60 * 1000 = 60000 ms in 1000 ms steps, which is 60
                        // one-second ticks on btnGetAuthCode. It starts only after the server
                        // accepts the request, so a failed send leaves the button untouched.
                        RxTool.countDown(btnGetAuthCode, 60 * 1000, 1000, "重新获取");
                    }
                }));
    }
}
