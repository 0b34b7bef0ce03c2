/*
 * Hosts the four main tabs as fragments stacked in one FrameLayout and switches between them by
 * hiding and showing, not replacing. onCreate adds all four hidden, then simulates a tap on the
 * shop tab so that one appears. Each tab switch also refreshes the user's sms value from a server
 * call, and a LOGIN_OUT event on RxBus logs the user out and opens the login screen. Back must be
 * pressed twice within two seconds to quit.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.PuboutService;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.login.PuboutBean;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.me.MeFragment;
import com.callalia.yuandiyoupin.core.ui.near.NearFragment;
import com.callalia.yuandiyoupin.core.ui.shop.ShopFragment;
import com.callalia.yuandiyoupin.core.ui.sort.GoodsSortFragment;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.fy_content)
    FrameLayout fyContent;

    /**
     * Index in fragmentList of the visible fragment; onViewClicked hides that one before showing
     * the next.
     */
    private int currentShow = 0;
    private List<Fragment> fragmentList = null;
    /**
     * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;

    /**
     * Read and cleared in onResume: setting it true makes the next resume switch to the shop tab
     * once.
     */
    public static boolean showShopFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initEvent() {
        //在主线程中接受事件
        addSubscription(
                RxBus.getDefault()
                        .toObservable(RxCodeConstants.LOGIN_OUT, Integer.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                ToastUtils.showLongSafe("请重新登录");
                                // Runs for each LOGIN_OUT event: the user is logged out and
                                // LoginActivity opened without a transition animation.
                                UserInfo.getInstance().logout();
                                RxActivityTool.skipActivity(mContext, LoginActivity.class);
                                overridePendingTransition(0, 0);
                            }
                        })
        );
    }

    private void initViews() {
        fragmentList = new ArrayList<Fragment>();


        // The add order fixes the indexes used by currentShow, onViewClicked and onActivityResult:
        // 0 shop, 1 goods sort, 2 near, 3 me.
        fragmentList.add(new ShopFragment());
        fragmentList.add(new GoodsSortFragment());
        fragmentList.add(new NearFragment());
        fragmentList.add(new MeFragment());

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // Tab fragments restored from saved state are dropped first. All four fragments are added
        // and then hidden in one transaction, so none shows until a tab is chosen.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fy_content) trx.remove(fragment);
        }
        for (Fragment fragment : fragmentList) {
            trx.add(R.id.fy_content, fragment);
        }
        for (Fragment fragment : fragmentList) {
            trx.hide(fragment);
        }
        trx.commit();

        // This runs onViewClicked, which needs no login for the shop tab; currentShow is still 0,
        // so the transaction hides and then shows fragment 0, leaving it visible and the shop tab
        // selected.
        tvShop.performClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showShopFragment) {
            showShopFragment = false;
            tvShop.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is passed on by hand to
        // fragmentList.get(2), the near tab.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null)
                fragmentList.get(2).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(value = {R.id.tv_shop, R.id.tv_card, R.id.tv_near, R.id.tv_me})
    public void onViewClicked(View view) {
        // Tapping the me tab while logged out opens LoginActivity and changes neither the selected
        // tab nor currentShow.
        if (view.getId() == R.id.tv_me && !UserInfo.getInstance().isLogin()) {
            toActivity(LoginActivity.class);
        } else {

            tvShop.setSelected(false);
            tvCard.setSelected(false);
            tvNear.setSelected(false);
            tvMe.setSelected(false);
            view.setSelected(true);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // Hiding the current fragment and showing the new one in one transaction keeps a
            // single fragment visible; tapping the shown tab again hides and shows the same
            // fragment, which stays visible.
            trx.hide(fragmentList.get(currentShow));
            switch (view.getId()) {
                case R.id.tv_shop:
                    isSms();
                    currentShow = 0;
                    trx.show(fragmentList.get(0));
                    break;
                case R.id.tv_card:
                    isSms();
                    currentShow = 1;
                    trx.show(fragmentList.get(1));
                    break;
                case R.id.tv_near:
                    isSms();
                    currentShow = 2;
                    trx.show(fragmentList.get(2));
                    break;
                case R.id.tv_me:
                    isSms();
                    currentShow = 3;
                    trx.show(fragmentList.get(3));
                    break;
            }
            trx.commit();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled and consumed; repeats from a held
        // key go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at 5000 ms after a toast at 4000 ms gives 1000, not over 2000, so the
        // app finishes and exits; a press at 7000 ms would show the toast again and reset
        // mExitTime.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            RxToast.showToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Requests PuboutBean on an io thread and, on success, stores its code_status as the user's
     * sms value on the main thread; failures go to BaseObjSubscriber's own handling.
     */
    private void isSms() {
        addSubscription(
                PuboutService.Builder.getServer()
                        .getPubout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<PuboutBean>(mContext) {
                            @Override
                            public void handleSuccess(PuboutBean result) {
                                UserInfo.getInstance().setSms(result.getCode_status());
                            }
                        })
        );
    }
}
