/*
 * Base screen for the app's activities: it inflates a shared frame layout that holds a title bar
 * and a loading overlay, and places each subclass layout inside that frame. onCreate builds the
 * frame and subscribes to a bus event that shows or hides the overlay. setContentView then nests
 * the subclass layout into the frame's content area. isFront is set in onResume and cleared in
 * onPause, so only the visible screen reacts to loading events. Rx subscriptions gathered through
 * addSubscription are released in onDestroy, and the class also pins the font scale to the default
 * and offers helpers for navigation, login checks and intent extras.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends SwipeBackActivity {
    /**
     * The shared frame from R.layout.activity_base; it is null until onCreate runs initBaseViews.
     */
    protected View baseView;
    protected View contentView;
    protected ImageView tv_right_img;
    protected Context mContext;
    private AVLoadingIndicatorView aviLoadingView;
    private RelativeLayout rlLoading;
    /**
     * True only between onResume and onPause, so loading events reach only the screen in the
     * foreground.
     */
    protected boolean isFront = false;
    /**
     * Created lazily by addSubscription; it stays null if nothing was ever added.
     */
    private CompositeSubscription mCompositeSubscription;
    protected TextView tvRight;

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The frame must exist before any setContentView call, so subclasses must call
        // super.onCreate before setting their layout.
        initBaseViews();
        initBaseEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the match-parent params set below take effect when the
        // layout is added to rl_content.
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rlContent = baseView.findViewById(R.id.rl_content);
        contentView.setLayoutParams(params);
        rlContent.addView(contentView);
        // The frame, not the subclass layout, becomes the window content, so the title bar and
        // loading overlay sit around every screen.
        super.setContentView(baseView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public Resources getResources() {//还原字体大小,不受系统字体影响
        Resources res = super.getResources();
        // Any fontScale other than 1, such as 1.15 from a large system font, is replaced by a
        // default configuration, so later layouts render text at scale 1.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initBaseViews() {
        // Every screen built on this class is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        tvRight = baseView.findViewById(R.id.tv_right);
        tv_right_img = baseView.findViewById(R.id.tv_right_img);
        rlLoading = baseView.findViewById(R.id.rl_loading);
        aviLoadingView = baseView.findViewById(R.id.avi_loading_view);
        // Always true here, so the title bar is passed to StatusBarUtils.setStatusHeight for every
        // screen.
        userIvStatus(true);
        baseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the frame that no child consumes hides the soft keyboard; returning
                // true consumes the event.
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                return true;
            }
        });

    }

    protected void setTitle(String title) {
        // Showing a title also switches the status bar to light mode on R.color.textColor2.
        setStatusBarLightMode(R.color.textColor2);
        baseView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        ((TextView) baseView.findViewById(R.id.tv_title)).setText(title);
        baseView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this screen without setting a result.
                finish();
            }
        });

    }

    protected void userIvStatus(boolean isUse) {
        if (isUse)
            StatusBarUtils.setStatusHeight(baseView.findViewById(R.id.rl_title));

    }

    public void showLoadingView() {
        aviLoadingView.show();
        rlLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        aviLoadingView.hide();
        rlLoading.setVisibility(View.GONE);
    }

    private void initBaseEvent() {
        // Tag 0 carries a Boolean: true shows the loading overlay and false hides it. The result
        // is observed on the main thread because it touches views.
        addSubscription(RxBus.getDefault().toObservable(0, Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (isFront) {
                            if (aBoolean)
                                showLoadingView();
                            else
                                hideLoadingView();
                        }
                    }
                }));

    }

    protected void toActivity(Class cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void toActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected boolean isLogin() {
        // When the user is logged out, this opens LoginActivity and returns false, because the
        // state is read again at once, before the login screen has run.
        if (!UserInfo.getInstance().isLogin()) {
            toActivity(LoginActivity.class);
        }
        return UserInfo.getInstance().isLogin();
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(s);
    }

    public void removeSubscription() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

    public <T extends Serializable> T getSerializableExtra(String eName) {
        // The (T) cast selects the two-argument overload, with a null default.
        return getSerializableExtra(eName, (T) null);
    }

    public <T extends Serializable> T getSerializableExtra(String eName, T defT) {
        // Returns defT both when the extra is missing and when it is stored as null.
        if (getIntent().hasExtra(eName) && getIntent().getSerializableExtra(eName) != null) {
            return (T) getIntent().getSerializableExtra(eName);
        }
        return defT;
    }

    public void setStatusBarLightMode(int statusColor) {
        // statusColor is a colour resource. Android 6.0 and above lays out under the status bar
        // with dark icons. Below that, only the MIUI and Flyme vendor calls are tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0及以上，改变状态栏字体颜色为黑色
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(statusColor));
        } else {
            // 6.0以下的android版本
            RxBarTool.MIUISetStatusBarLightMode(getWindow(), true);
            RxBarTool.FlymeSetStatusBarLightMode(getWindow(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every subscription collected through addSubscription, including the
        // loading-event one from onCreate, so bus events no longer reach this screen.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
