/*
 * Links a phone number to an external account identity (openid, nickname, avatar URL and unionid)
 * that arrives through intent extras, and logs the user in. start() packs the four values as
 * extras, and onCreate binds the views. initViews then copies the extras into fields, and
 * initEvent wires the submit button. A click with an empty phone field shows a toast and stops;
 * otherwise bangDing sends the phone number and the four stored values to bindOpenid. On success
 * it copies the returned profile into the UserInfo singleton, marks the user logged in and closes
 * the screen.
 */
package com.callalia.yuandiyoupin.core.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userin.LoginResultBean;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String openid = null;
    private String nickname = null;
    private String headimgurl = null;
    private String unionid = null;

    /**
     * The extra keys here must match the keys read in initViews. A null argument is stored as a
     * null extra, comes back as null from getStringExtra and is passed as null to bindOpenid.
     */
    public static void start(Activity context, String openid, String nickname, String headimgurl, String unionid) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimgurl", headimgurl);
        intent.putExtra("unionid", unionid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // Binding must come before initEvent, because btnSubmit and etPhone stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);


        // initViews runs before the listener exists, so the fields that bangDing reads are already
        // loaded when the first click can happen.
        initViews();
        initEvent();
    }

    private void initViews() {

        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");

        setTitle("绑定");
    }

    private void initEvent() {

        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextViewUtils.isEmpty(etPhone)) {
                    ToastUtils.showLongSafe("请输入绑定手机号");
                    return;
                }
                bangDing();
            }
        });
    }

    private void bangDing() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the toast, the UserInfo updates and finish() all run on the UI thread.
        addSubscription(UserinServer.Builder.getServer().bindOpenid(TextViewUtils.getText(etPhone), openid, nickname, headimgurl, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean result) {
                        ToastUtils.showShortSafe("登录成功");
                        UserInfo.getInstance().setUserId(result.getId());
                        UserInfo.getInstance().setNickName(result.getNickname());
                        UserInfo.getInstance().setLogin(true);
                        UserInfo.getInstance().setHeadImgUrl(result.getHeadimgurl());
                        UserInfo.getInstance().setPhone(result.getPhone());
                        UserInfo.getInstance().setLevel(result.getLevel());
                        // The verified flag comes from the returned id card string. A non-empty
                        // value gives true; an empty string gives false.
                        UserInfo.getInstance().setSmrz(!result.getId_card().isEmpty());

                        finish();
                        // Passing 0 and 0 right after finish() removes the exit animation for this
                        // screen.
                        overridePendingTransition(0, 0);
                    }
                }));
    }
}
