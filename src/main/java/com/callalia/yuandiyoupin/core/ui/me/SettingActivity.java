/*
 * Settings screen that routes taps to sub-screens, agreement web pages, an upgrade check, a
 * location-permission request, logout and account cancellation. Logout and cancellation both ask
 * for confirmation first. Both then clear the UserInfo session, restart at MainActivity while
 * finishing every other activity, and delete the push alias. Cancellation does this only after the
 * server call succeeds; logout does it locally and also clears the ad SDK user id. The WeChat
 * platform chosen in initViews is used on logout to revoke any existing UMeng authorization.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.jpush.JpushUtil;
import com.callalia.yuandiyoupin.utils.BuglyTools;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.mob.adsdk.AdSdk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
  Describle:设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_zhuxiao)
    LinearLayout ll_zhuxiao;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Null until initViews runs from onCreate; the logout branch relies on it being WEIXIN by
     * then.
     */
    private SHARE_MEDIA platform=null;
    /**
     * Errors and cancellations are only logged, and completion does nothing, so logout never waits
     * on or reacts to the revoke result.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("授权取消");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The version label is filled once here from the installed package's version name.
        tvVersion.setText("app version " + RxAppTool.getAppVersionName(this));
        initViews();
    }

    private void initViews() {
       platform = SHARE_MEDIA.WEIXIN;
        setTitle("设置");
    }

    /**
     * Every id listed must exist in activity_setting, because the generated binding looks each one
     * up as a required view.
     */
    @OnClick({R.id.ll_dingwei,
              R.id.ll_zhuxiao,R.id.tv_check_version, R.id.tv_real_name, R.id.tv_change_pay_pwd,
            R.id.tv_change_phone, R.id.tv_login_pwd, R.id.tv_logout,
            R.id.tv_version_info, R.id.tv_xieyi, R.id.tv_yinsixieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zhuxiao:
                log_off();
                break;
            case R.id.ll_dingwei:
                initPermission();
                break;
            case R.id.tv_real_name:
                toActivity(RealNameAuthActivity.class);
                break;
            case R.id.tv_change_pay_pwd:
                toActivity(SetPayPwdActivity.class);
                break;
            case R.id.tv_change_phone:
                toActivity(ChangePhoneActivity.class);
                break;
            case R.id.tv_login_pwd:
                toActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.tv_logout:
                // Revocation is attempted only if the platform is authorized. It starts before the
                // confirm dialog appears, so it happens even if the user then cancels the logout.
                if(UMShareAPI.get(mContext).isAuthorize(this,platform)){
                    UMShareAPI.get(mContext).deleteOauth(this,platform, umAuthListener);
                }
                logout();
                break;
            case R.id.tv_check_version:
                // The upgrade check is delegated entirely to BuglyTools.
                BuglyTools.newInstance().checkUpgrade();
                break;
            case R.id.tv_version_info:
                ToastUtils.showShortSafe(RxAppTool.getAppVersionName(this));
                break;
            case R.id.tv_xieyi:
                // Both agreement entries open WebToolsActivity with a fixed URL and a title made
                // of the app name plus a suffix.
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "用户协议", "http://www.shop-portal.example/Api/Articleout/articleDetail.html?id=10");
                break;
            case R.id.tv_yinsixieyi:
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "隐私协议", "http://www.shop-portal.example//M/Index/articleDetail?id=19");
                break;
        }
    }

    /**
     * 动态权限申请
     */
    private void initPermission(){
        // Fine and coarse location are requested together; the callbacks below receive the
        // affected permission names as a list.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The settings prompt appears only when a permission is permanently
                        // denied; an ordinary denial shows nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, permissions)) {
                            new AlertDialog.Builder(SettingActivity.this)
                                    .setTitle("权限设置")
                                    .setMessage("获取定位失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 跳转到应用设置界面。
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package-scheme URI with this app's package name
                                            // makes the settings intent open this app's own
                                            // details page.
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The same toast appears whether permission was already held or has just
                        // been granted.
                        ToastUtils.showShortSafe("已开启定位，无需重复开启");
                    }
                })
                .start();
    }

    /**
     * Nothing is sent until the user confirms the warning dialog.
     */
    private void log_off() {
        new ZQAlertView(mContext)
                .setText("确定注销后，您的积分将清零，此帐号无法恢复。请慎重选择！")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        quit();
                    }
                })
                .show();
    }

    private void quit() {
        // Local sign-out happens only in handleSuccess, so a failed server call leaves the session
        // in place.
        addSubscription(UserinServer.Builder.getServer()
                .log_off()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showLongSafe("注销成功");
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                        // Passing 0 for both animations suppresses the transition when jumping to
                        // MainActivity.
                        overridePendingTransition(0,0);
                        JpushUtil.deleteAlias(mContext);
                    }
                }));
    }

    private void logout() {
        new ZQAlertView(mContext)
                .setText("确定退出？")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                        overridePendingTransition(0,0);
                        JpushUtil.deleteAlias(mContext);
                        // Unlike account cancellation, plain logout also clears the user id set on
                        // the ad SDK.
                        AdSdk.getInstance().setUserId(null);
                    }
                })
                .show();
    }
}
