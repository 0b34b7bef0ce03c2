/*
 * Lets a shop add a staff member by phone: the user types a phone number, requests a verification
 * code, types the code and submits. Both click paths check the phone format with RxRegTool before
 * any request. The code request goes through PuboutService and the submit through
 * ShopoutServer.addstaff. Each runs on an io thread, delivers results on the main thread and is
 * registered with addSubscription. A successful add shows a toast and closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddYuanGongActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null before it
     * runs.
     */
    XEditText etNewPhone;
    XEditText etAuthCode;
    LinearLayout lyPhoneCode;
    TextView tvGetCode;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yuan_gong);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("添加员工");
    }

    /**
     * Click handler for both the get-code and submit views. The phone check is repeated in each
     * branch because either view can be tapped first. Submit also needs a non-empty code, and any
     * other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (!RxRegTool.isMobileSimple(etNewPhone.getText().toString())) {
                    ToastUtils.showShortSafe("请输入正确的手机号");
                    return;
                }
                getAuthCode();
                break;
            case R.id.tv_submit:
                if (!RxRegTool.isMobileSimple(etNewPhone.getText().toString())) {
                    ToastUtils.showShortSafe("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etAuthCode.getText())) {
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Request body for addstaff: the shop id from the UserInfo singleton plus the typed phone
        // and code, each falling back to an empty string through TextViewUtils.getText.
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("shop_id", UserInfo.getInstance().getShop_id());
        map.put("phone", TextViewUtils.getText(etNewPhone, ""));
        map.put("phone_code", TextViewUtils.getText(etAuthCode, ""));
        addSubscription(ShopoutServer.Builder.getServer().addstaff(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showShortSafe("添加成功");
                        // finish runs only in handleSuccess, so a failed add leaves the form open
                        // with its input for another try.
                        finish();
                    }
                }));
    }

    private void getAuthCode() {

        // The code is requested for the phone stored in UserInfo; etNewPhone is only
        // format-checked before this call.
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(UserInfo.getInstance().getPhone()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        RxToast.showToastShort("验证码已发送");
                        // After a send, tvGetCode counts down 60 000 ms in 1 000 ms steps (60
                        // ticks) and then shows "重新获取".
                        RxTool.countDown(tvGetCode, 60 * 1000, 1000, "重新获取");
                    }
                }));
    }
}
