/*
 * Drives the check-in screen: it lists the daily check-in entries in two grids, performs the
 * check-in, and runs a rewarded-video task that grants points. onCreate binds the views, attaches
 * the adapters and wires the clicks, then starts loading the check-in list and the task summary
 * independently. A successful check-in clears both adapters and reloads the list. A rewarded video
 * that reached its reward callback triggers open_reward, which in turn refreshes the task summary.
 * The is_look field is the state the ad callbacks share.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userout.TaskInfoBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.SignItemAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.me.SignItemBottomAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.SignBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.utils.PerfectClick2Listener;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.mob.adsdk.AdSdk;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PointsMallActivity extends BaseActivity {
    /**
     * These views are filled by PointsMallActivity_ViewBinding. title, num, maxnum and jifenNum
     * show the rewarded-task summary written by task_info.
     */
    TextView title, num, maxnum, jifenNum;
    LinearLayout llGaunggao;
    RecyclerView listSignTop,
            listSignBottom;
    TextView tvSign,
            tvGuizhe;
    private int page = 1;
    private String type = "0";
    private String rules = "";
    private SignItemAdapter signItemAdapter = null;
    private SignItemBottomAdapter signItemBottomAdapter = null;
    /**
     * Set to 0 before each ad load and to 1 by onReward. onAdClose reads it to decide whether the
     * reward request is sent, so closing an ad that never rewarded only logs.
     */
    private int is_look = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall);
        // Binding must come before initData and initEvent, which dereference the RecyclerViews and
        // the click targets.
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadSign();
        task_info();

    }

    private void initViews() {
        setTitle("签到");
    }

    private void initData() {
        signItemAdapter = new SignItemAdapter();
        // Both lists get their adapters here. Layout managers are attached later in loadSign, once
        // the entry count is known.
        listSignTop.setAdapter(signItemAdapter);
        signItemBottomAdapter = new SignItemBottomAdapter();
        listSignBottom.setAdapter(signItemBottomAdapter);
    }

    private void initEvent() {

        tvSign.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                qiandao();
            }
        });

        tvGuizhe.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "签到规则", "http://www.app-host.example//M/Index/articleDetail?id=46");
            }
        });

        llGaunggao.setOnClickListener(new PerfectClick2Listener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An ad starts only when the dialog is confirmed. The flag is reset first so that
                // a reward from an earlier ad cannot carry over.
                new ZQAlertView(mContext).setText("是否观看广告来获取消费积分？").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        is_look = 0;
                        loadRewardVideoAd();
                    }
                }).show();
            }
        });
    }

    private void loadRewardVideoAd() {
        // Loads the rewarded video for the fixed position id. Apart from onReward and onAdClose,
        // the callbacks only log.
        AdSdk.getInstance().loadRewardVideoAd(this, "rv1", false, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdLoad(String posId) {
                LogUtils.e("RewardVideoAd onAdLoad");
            }

            @Override
            public void onVideoCached(String posId) {
                LogUtils.d("TAG", "RewardVideoAd onVideoCached");
                LogUtils.e("RewardVideoAd onVideoCached");
            }

            @Override
            public void onAdShow(String posId) {
                LogUtils.d("TAG", "RewardVideoAd onAdShow");
                LogUtils.e("RewardVideoAd onAdShow");
            }

            @Override
            public void onReward(String posId) {
                is_look = 1;
                LogUtils.d("TAG", "RewardVideoAd onReward");
                LogUtils.e("RewardVideoAd onReward");
            }

            @Override
            public void onAdClick(String posId) {
                LogUtils.d("TAG", "RewardVideoAd onAdClick");
                LogUtils.e("RewardVideoAd onAdClick");
            }

            @Override
            public void onVideoComplete(String posId) {
                LogUtils.d("TAG", "RewardVideoAd onVideoComplete");
                LogUtils.e("RewardVideoAd onVideoComplete");
            }

            @Override
            public void onAdClose(String posId) {
                // Closing after a reward claims it from the server. Without this flag check, every
                // dismissal would send the reward request.
                if (is_look == 1) {
                    open_reward();
                } else {
                    LogUtils.d("TAG", "RewardVideoAd onAdClose");
                    LogUtils.e("RewardVideoAd onAdClose");
                }
            }

            @Override
            public void onError(String posId, int code, String message) {
                LogUtils.d("TAG", "RewardVideoAd onError: code=" + code + ", message=" + message);
                LogUtils.e("RewardVideoAd onError: code=" + code + ", message=" + message);
            }
        });
    }

    private void qiandao() {
        addSubscription(UserinServer.Builder.getServer()
                .sign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // addData in loadSign appends, so both adapters are emptied first.
                        // Skipping this would show each entry twice after the reload.
                        signItemAdapter.getData().clear();
                        signItemBottomAdapter.getData().clear();
                        loadSign();
                        new ZQShowView(mContext).setText("签到成功").show();

                    }
                }));
    }

    private void loadSign() {
        addSubscription(UserinServer.Builder.getServer()
                .signList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SignBean>() {
                    @Override
                    public void handleSuccess(SignBean result) {
                        // An is_check of "1" marks today as already checked in. Any other value
                        // leaves the button showing the check-in label.
                        if (result.getIs_check().equals("1")) {
                            tvSign.setText("已签到");
                        } else {
                            tvSign.setText("签到");
                        }
                        // The span count equals the entry count, so all entries sit in one row:
                        // with 7 entries each grid has 7 columns. New layout managers are set on
                        // every reload.
                        listSignTop.setLayoutManager(new GridLayoutManager(mContext, result.getList().size()));
                        listSignBottom.setLayoutManager(new GridLayoutManager(mContext, result.getList().size()));
                        rules = result.getRules();
                        // Both adapters receive the same list returned by the server.
                        signItemAdapter.addData(result.getList());
                        signItemBottomAdapter.addData(result.getList());
                    }
                }));
    }



    /**
     * Asks the server to grant the ad reward. On success it shows a toast and calls task_info, so
     * the progress counter reflects the completed view.
     */
    private void open_reward(){
        addSubscription(UserinServer.Builder.getServer()
                .open_reward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showLong("任务完成,奖励已发放");
                        task_info();
                    }
                }));
    }

    /**
     * Fills the task summary. num shows progress as "(have/total)", so have 2 and total 5 give
     * "(2/5)", and jifenNum shows the award with a plus prefix, so an account of 10 reads "+ 10".
     */
    private void task_info(){
        addSubscription(UserOutServer.Builder.getServer()
                .task_info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<TaskInfoBean>() {
                    @Override
                    public void handleSuccess(TaskInfoBean result) {
                        title.setText(result.getTask_name());
                        num.setText("("+ result.getHave_num() + "/" +result.getTotal_num() + ")");
                        maxnum.setText(result.getTask_distribe());
                        jifenNum.setText("+ " + result.getTask_account());
                    }
                }));
    }

}
