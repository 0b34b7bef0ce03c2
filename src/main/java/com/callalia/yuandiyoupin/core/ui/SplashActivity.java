/*
 * Shows a start-page image and then sends the user on to the next screen. On a first run, marked
 * by the "isFirstRun" key in the "share" preferences, it shows the agreement panel and waits for a
 * tap. Otherwise, and after the user accepts, it initialises the SDK and starts a request whose
 * result fills UserInfo flags and the start-page image. After a delay it picks the next screen. A
 * raised version code or the "FIST_IN" flag leads to FirstInActivity; otherwise a location check
 * leads to MainActivity, either directly, through a prompt, or after a return from the system
 * location settings.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnCancelBtnListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.app.MyApp;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.login.PuboutBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    /**
     * Request code for the location settings screen; onActivityResult matches on it to continue to
     * MainActivity.
     */
    private static final int REQUEST_CODES = 0x02;
    /**
     * These view fields are filled by SplashActivity_ViewBinding when ButterKnife.bind runs and
     * set back to null by its unbind, so they are null before bind.
     */
    TextView tvXieyi;
    TextView tvYinsixieyi;
    LinearLayout llXieyi;
    TextView tvNo;
    TextView tvOk;
    ImageView appLogo;
    ViewGroup container;
    RelativeLayout splashMain;
    Button loadAdOnlyCloseButton;
    Button loadAdOnlyRefreshButton;
    Button loadAdOnlyDisplayButton;
    TextView loadAdOnlyStatusTextView;
    LinearLayout loadAdOnlyView;
    ImageView ivImg;
    private boolean isAdClick; //标记广告是否被点击
    private boolean isPause; //标记activity是否被暂停
    /**
     * Set in initPermission just before activityRuter reads it, so it is 0 until the first-run
     * check has passed.
     */
    private long startTime = 0;
    private long delayMillis = 2000;//延迟跳转
    long fetchSplashADTime;
    private boolean loadAdOnly = false;

    private boolean showingAd = false; //当前是否展示开屏广告
    /**
     * Opened in first(), together with the editor that the tv_ok branch uses to store isFirstRun
     * as false.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Local start-page image, shown until isSms may replace it with the image from the
        // response.
        ivImg.setImageResource(R.drawable.startpage);
        // Must come after bind, because first() touches llXieyi.
        first();
    }

    private void first() {
        sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as a first run.
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        editor = sharedPreferences.edit();
        // On a first run no SDK setup or request happens until the user taps tv_ok, which then
        // calls initPermission.
        if (isFirstRun) {
            llXieyi.setVisibility(View.VISIBLE);
        } else {
            initPermission();
        }
    }

    private void initPermission() {
        //SDK初始化
        ((MyApp) getApplicationContext()).sdk();
        // The request runs asynchronously, and the timer below does not wait for its result.
        isSms();
        // Marks the start of the wait that activityRuter measures.
        startTime = System.currentTimeMillis();
        activityRuter();
    }

    private void activityRuter() {
        long currTime = System.currentTimeMillis();
        // startTime was set just before this call, so the elapsed time is normally near 0 and the
        // delayed branch runs. For example, with delayMillis 2000 and 3 ms elapsed, toAcvitity
        // fires after 1997 ms; with 500 ms or more elapsed it runs at once.
        if (currTime - startTime >= 500) {
            toAcvitity();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toAcvitity();
                }
            }, delayMillis - (currTime - startTime));
        }
    }

    private void toAcvitity() {
        // Forces the window out of full-screen mode before the next screen opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


        // A missing key counts as true, which routes the user to FirstInActivity.
        boolean isFirst = SPUtils.noUserInstance().getBoolean("FIST_IN", true);
        int appVerionCode = SPUtils.noUserInstance().getInt(
                "APP_VERION_CODE", 0);
        // The current code is stored before the comparison, but appVerionCode already holds the
        // old value, so an upgrade is detected once. For example, stored 0 and current 5 leads to
        // FirstInActivity; on the next launch 5 > 5 is false.
        SPUtils.noUserInstance().put("APP_VERION_CODE",
                RxAppTool.getAppVersionCode(mContext));
//是否为新版本
        if (RxAppTool.getAppVersionCode(mContext) > appVerionCode || isFirst) {
            RxActivityTool.skipActivityAndFinish(this, FirstInActivity.class);
        } else {
            // Both branches call isLocServiceEnable, so every launch that is neither a first run
            // nor an upgrade ends in the location check.
            if (RxAppTool.getAppVersionCode(mContext) <= appVerionCode && !isFirst) {
                isLocServiceEnable(this);
            } else {
                isLocServiceEnable(this);
            }
        }
        // Zero enter and exit animations make the switch instant.
        overridePendingTransition(0, 0);
    }


    /**
     * Returns true and opens MainActivity when either GPS or network location is on; otherwise it
     * shows a prompt, returns false, and leaves navigation to the prompt's buttons.
     */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            RxActivityTool.skipActivityAndFinish(this, MainActivity.class);
            return true;
        } else {
            // Cancel goes straight to MainActivity; OK opens the location settings, and
            // onActivityResult continues once the user returns.
            new ZQAlertView(context)
                    .setText("是否打开定位？")
                    .setCancelBtnListener(new OnCancelBtnListener() {
                        @Override
                        public void onCancel() {
                            RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
                        }
                    })
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            goToOpenGps();
                        }
                    })
                    .show();
        }

        return false;
    }


    private void goToOpenGps() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // REQUEST_CODES lets onActivityResult recognise the return from the settings screen.
        startActivityForResult(intent, REQUEST_CODES);
    }

    private void isSms() {
        // The call runs on the IO scheduler and the result is handled on the main thread, where it
        // may update ivImg.
        addSubscription(PuboutService.Builder.getServer().getPubout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PuboutBean>(mContext) {
                    @Override
                    public void handleSuccess(PuboutBean o) {
                        // Stores the server flags in the UserInfo singleton for later screens.
                        UserInfo.getInstance().setSms(o.getCode_status());
                        UserInfo.getInstance().setis_check(o.getIs_check());
                        UserInfo.getInstance().setis_android_check(o.getIs_android_check());
                        // Replaces the local start-page image with the image named in the
                        // response.
                        ImageLoadUitls.loadImage(ivImg,o.getStart_page_ad());
                    }
                }));
    }

    /**
     * Click handler wired by SplashActivity_ViewBinding for the four views in the agreement panel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                WebToolsActivity.startWebActivity(mContext,getString(R.string.app_name)+"用户协议", "http://app.example/Api/Articleout/articleDetail.html?id=10");
                break;
            case R.id.tv_yinsixieyi:
                WebToolsActivity.startWebActivity(mContext,getString(R.string.app_name)+"隐私协议", "http://app.example//M/Index/articleDetail?id=19");
                break;
            case R.id.tv_no:
                // Only an OK action is set. On OK the activity finishes without storing anything,
                // so the panel appears again at the next launch.
                ZQAlertView alertView1 = new ZQAlertView(mContext)
                        .setText("暂不同意将会退出悦享商城")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                SplashActivity.this.finish();
                            }
                        });
                alertView1.show();
                break;
            case R.id.tv_ok:
                llXieyi.setVisibility(View.GONE);
                // commit writes synchronously, so the flag is stored before SDK setup starts.
                editor.putBoolean("isFirstRun", false);
                editor.commit();
                // Continues on the same path a returning user takes from first().
                initPermission();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //此处为响应返回的结果
        switch (requestCode) {
            // Any result code leads to MainActivity, because location state is not checked again.
            case REQUEST_CODES:
                RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
                break;

            default:
                break;
        }
    }
}
