/*
 * Shows and submits the user's real-name verification. onCreate uses the cached UserInfo singleton
 * to decide whether the name, ID card and bank card fields are editable and whether the submit
 * button shows. It then fetches the profile to fill the fields and refresh the singleton. The
 * phone field is read-only; getAuthCode sends an SMS code to it, and submit validates the inputs
 * before posting them. A confirmed successful submit marks the singleton as verified and closes
 * the screen.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：实名认证
 */
public class RealNameAuthActivity extends BaseActivity {

    /**
     * All views are assigned by ButterKnife.bind in onCreate. lyPhoneCode is the row hidden when
     * the cached SMS setting is "0".
     */
    ImageView ivBg;
    TextView btnGetAuthCode;
    TextView btnAdd;
    Toolbar title;
    XEditText etAuthCode;
    XEditText etName;
    XEditText etIdCard;
    XEditText etBankCard;
    XEditText etPhoneNum;
    LinearLayout lyContent;
    LinearLayout lyPhoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        ButterKnife.bind(this);

        //Hide the verification code row when SMS codes are off
        if ("0".equals(UserInfo.getInstance().getSms())) {
            lyPhoneCode.setVisibility(View.GONE);
        }
        //Ban the phone number to modify
        etPhoneNum.setFocusable(false);
        etPhoneNum.setFocusableInTouchMode(false);
        etPhoneNum.setOnClickListener(null);

        // The lock state comes from the cached flag, read before loadUserInfo returns. A flag
        // changed by that response only takes effect the next time the screen opens.
        if (!UserInfo.getInstance().isSmrz()) {
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etBankCard.setFocusable(true);
            etBankCard.setFocusableInTouchMode(true);
            etIdCard.setFocusable(true);
            etIdCard.setFocusableInTouchMode(true);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setOnClickListener(null);

            etIdCard.setFocusable(false);
            etIdCard.setFocusableInTouchMode(false);
            etIdCard.setOnClickListener(null);

            etBankCard.setFocusable(false);
            etBankCard.setFocusableInTouchMode(false);
            etBankCard.setOnClickListener(null);
            btnAdd.setVisibility(View.GONE);
        }

        // The cached phone set on the next line shows at once. The profile response overwrites it
        // with the server value when it arrives.
        loadUserInfo();
        etPhoneNum.setText(UserInfo.getInstance().getPhone());
    }

    /**
     * Dispatches by view id: the toolbar closes the screen, the code button requests an SMS code,
     * and the add button submits. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_add:
                submit();
                break;
        }

    }


    private void getAuthCode() {
        // The phone text must match the simple mobile-number pattern before the code request is
        // sent.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneNum))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmpty(etPhoneNum)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }

        addSubscription(PuboutService.Builder.getServer()
                .getPhoneCode(TextViewUtils.getText(etPhoneNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxToast.showToastShort("验证码已发送");
                        // Starts a countdown on the button of 60000 ms in 1000 ms steps, which is
                        // 60 ticks, ending with the retry label.
                        RxTool.countDown(btnGetAuthCode, 60000, 1000, "重新获取");
                    }
                }));
    }

    private void submit() {
        // Checks run in the order name, ID card, phone and stop at the first failure. The name
        // must pass RxRegTool.isChz.
        if (TextViewUtils.isEmptyWithToash(etName)) {
            return;
        }
        if (!RxRegTool.isChz(TextViewUtils.getText(etName))) {
            ToastUtils.showShortSafe("请输入正确的姓名");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etIdCard)) {
            return;
        }
        if (!RxRegTool.isIDCard(TextViewUtils.getText(etIdCard))) {
            ToastUtils.showShortSafe("请输入正确的身份证号");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhoneNum)) {
            return;
        }

        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneNum))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }

        // Sends the ID card, name, phone, an empty fourth argument and the auth code. The bank
        // card field is not part of the request.
        addSubscription(UserinServer.Builder.getServer()
                .nameVerify(TextViewUtils.getText(etIdCard), TextViewUtils.getText(etName), TextViewUtils.getText(etPhoneNum), "", TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        new ZQShowView(mContext)
                                .setText("提交成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The cached verified flag is set only when the user
                                        // confirms the success dialog, just before the screen
                                        // closes.
                                        UserInfo.getInstance().setSmrz(true);
                                        finish();
                                    }
                                }).show();
                    }
                }));
    }

    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer()
                .index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean result) {
                        setViewData(result);
                    }
                }));
    }

    private void setViewData(UserInfoBean result) {
        etName.setText(result.getRealname());
        etIdCard.setText(result.getId_card());
        etBankCard.setText(result.getBank_no());
        etPhoneNum.setText(result.getPhone());

        UserInfo.getInstance().setHeadImgUrl(result.getHeadimgurl());
        UserInfo.getInstance().setNickName(result.getNickname());
        // Verified status is derived from the server data: a non-empty ID card sets the cached
        // flag to true, and an empty one resets it to false. The pay-password flag is true only
        // when is_paypwd equals 1.
        UserInfo.getInstance().setSmrz(!result.getId_card().isEmpty());
        UserInfo.getInstance().setPayPwd(result.getIs_paypwd() == 1);

    }

}
