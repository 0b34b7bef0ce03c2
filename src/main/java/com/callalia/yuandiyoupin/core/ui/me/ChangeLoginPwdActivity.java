/*
 * Lets the user change the login password. A tap on submit runs local checks on three inputs. If
 * they pass, it sends the old password, the new one and the repeated new one to the server, then
 * shows a dialog whose confirmation closes the screen. The view fields are filled only by
 * ButterKnife.bind, so they are usable only after onCreate has set the layout and bound.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeLoginPwdActivity extends BaseActivity {
    EditText etPwdOld;
    EditText etPwdNew;
    EditText etPwdNewAgain;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        // Must come after setContentView, because binding looks up the four views in the inflated
        // layout and assigns them to the fields used below.
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("修改密码");
    }

    private void initEvent() {
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeLoginPwd();
            }
        });


    }

    /**
     * Checks run in order and stop at the first failure with a toast: old password empty, new
     * password empty, confirmation empty, then mismatch. For example, new "abc1" with confirmation
     * "abc2" passes every emptiness check but fails the equality check, so no request is sent.
     */
    private void changeLoginPwd() {
        if (TextUtils.isEmpty(etPwdOld.getText())) {
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNew.getText())) {
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }
        if (!TextUtils.equals(etPwdNew.getText(), etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("新密码两次输入不一致");
            return;
        }
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the dialog can be shown. addSubscription registers the request with the base activity.
        addSubscription(UserinServer.Builder.getServer().editPassword(etPwdOld.getText().toString(), etPwdNew.getText().toString(), etPwdNewAgain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        new ZQShowView(mContext)
                                .setText("修改完成")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                }));
    }

}
