/*
 * Moves the account to a new phone number. The current number comes from UserInfo, and the
 * verification code is requested for that current number. Submit sends the current number, the new
 * number and the code. On success it logs the session out and jumps to MainActivity. onViewClicked
 * is the single entry for both taps and dispatches on the view id.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneActivity extends BaseActivity {


    TextView tvPhone;
    XEditText etNewPhone;
    LinearLayout lyPhoneCode;
    XEditText etAuthCode;
    TextView tvGetCode;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initViews();


    }

    private void initViews() {
        setTitle("修改手机号");
        // The literal is the receiver of equals, so only a getSms value of exactly "0" hides the
        // code row. Any other value, null included, leaves the row shown.
        if ("0".equals(UserInfo.getInstance().getSms())) {
            lyPhoneCode.setVisibility(View.GONE);
        }
        tvPhone.setText("当前手机号：" + UserInfo.getInstance().getPhone());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getAuthCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {

        // The old number is taken from UserInfo rather than from an input. The new number and the
        // code are read with an empty-string default.
        addSubscription(UserinServer.Builder.getServer().changePhone(UserInfo.getInstance().getPhone(), TextViewUtils.getText(etNewPhone, ""), TextViewUtils.getText(etAuthCode, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("请重新登录！");
                        // Logout happens before the jump, so MainActivity starts without a
                        // session. The 0, 0 transition turns off the enter and exit animations.
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                        overridePendingTransition(0, 0);
                    }
                }));

    }


    private void getAuthCode() {
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(UserInfo.getInstance().getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxToast.showToastShort("验证码已发送");
                        // Once the server accepts the request, the get-code view runs a 60 000 ms
                        // countdown in 1 000 ms steps, about 60 ticks.
                        RxTool.countDown(tvGetCode, 60 * 1000, 1000, "重新获取");

                    }
                }));
    }


}
