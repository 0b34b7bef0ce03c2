/*
 * Lets the user set a payment password for the first time or change an existing one. UserInfo
 * decides which: it sets the title and hints, whether the code rows show, and the mode flag sent
 * on submit. The get-code button asks the server to text a code to the stored phone number and, on
 * success, starts a countdown on the button. Submit sends both password entries, the code and the
 * mode flag. On success it records that a pay password now exists and shows a dialog whose OK
 * finishes the screen. Both requests run on the io scheduler, deliver results on the main thread
 * and are registered through addSubscription.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Together with ll_text_content, this row is hidden when no pay password exists yet.
     */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_text_content)
    LinearLayout ll_text_content;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        // Binding must follow setContentView so the ids resolve, and initViews needs the bound
        // fields.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The same flag is read again on submit, so title, hints and the sent mode stay
        // consistent.
        if (UserInfo.getInstance().isSetPayPwd()) {
            setTitle("修改支付密码");
            etPwd.setHint("请输入新支付密码");
            etPwdAgain.setHint("请确认新支付密码");
        } else {
            setTitle("设置支付密码");
            etPwd.setHint("请输入支付密码");
            etPwdAgain.setHint("请确认支付密码");
            ll_code.setVisibility(View.GONE);
            ll_text_content.setVisibility(View.GONE);
        }
        // An SMS setting of exactly "0" hides the phone-verification row. Any other value,
        // including null, keeps it and shows the stored phone number.
        if ("0".equals(UserInfo.getInstance().getSms())) {
            lyPhoneCode.setVisibility(View.GONE);
        } else {
            tvPhone.setText("需要验证手机号：" + UserInfo.getInstance().getPhone());
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getAuthCode();
                break;
            case R.id.tv_submit:
                // The mode goes to the server as a string: "1" when a pay password already exists
                // (change), "0" otherwise (first set).
                if (UserInfo.getInstance().isSetPayPwd()) {
                    submit(1);
                } else {
                    submit(0);
                }
                break;
        }
    }

    private void getAuthCode() {
        // The code is sent to the phone number held in UserInfo, not to one typed on this screen.
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(UserInfo.getInstance().getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxToast.showToastShort("验证码已发送");
                        // The countdown runs for 60 * 1000 = 60 000 ms in 1000 ms steps, which is
                        // 60 ticks on the get-code view.
                        RxTool.countDown(tvGetCode,60 * 1000L,1000,"重新获取");
                    }
                }));
    }

    public void submit(int isSet) {
        // The request is skipped when either password field is empty. The two entries are not
        // compared here; both are sent as typed.
        if (TextViewUtils.isEmptyWithToash(etPwd, etPwdAgain)) return;
        // The code field's text is sent even when its row is hidden, in which case it is typically
        // empty.
        addSubscription(UserinServer.Builder.getServer()
                .editPayPassword(TextViewUtils.getText(etPwd),TextViewUtils.getText(etPwdAgain),
                        TextViewUtils.getText(etAuthCode),String.valueOf(isSet))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The flag is set before the dialog shows, so the local state reflects
                        // success even if OK is never pressed.
                        UserInfo.getInstance().setPayPwd(true);
                        new ZQShowView(mContext)
                                .setText("设置完成")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        UserInfo.getInstance().setPayPwd(true);
                                        finish();
                                    }
                                })
                                .show();
                    }
                }));
    }
}
