/*
 * Shows the agent's profile details. onCreate binds the views and fills the phone at once from the
 * UserInfo singleton. It then wires the toolbar navigation icon to finish and requests the same
 * agent index data as AgentCenterActivity. Name, region, address and fee rate are filled on the
 * main thread when that data arrives.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.AgentoutServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.agent.AgentIndexBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterInfoActivity extends BaseActivity {
    Toolbar title;
    TextView tvName;
    TextView tvProvince;
    TextView tvCity;
    TextView tvCounty;
    TextView tvAdderss;
    TextView tvPhone;
    TextView tvFwfbl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center_info);
        ButterKnife.bind(this);
        initEvent();
        loadAgentInfo();
    }

    private void initEvent() {
        // The phone comes from UserInfo, not from the response, so it shows before the request
        // completes and setViewData never changes it.
        tvPhone. setText(UserInfo.getInstance().getPhone());
        // The toolbar's navigation icon closes the screen; it is the only handler wired here.
        title. setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        finish();
            }
        });
    }
    /**
     * Same shopComment request as the dashboard. The result is not shared between the two screens,
     * so opening this one fetches it again.
     */
    private void loadAgentInfo() {
        addSubscription(AgentoutServer.Builder.getServer().shopComment().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AgentIndexBean>(mContext) {
                    @Override
                    public void handleSuccess(AgentIndexBean result) {
                        setViewData(result);
                    }
                }));
    }

    /**
     * Runs on the main thread via observeOn and overwrites all six fields on each call.
     */
    private void setViewData(AgentIndexBean result) {
         tvName. setText    (result.getRealname());            //代理人名称
         tvProvince. setText (result.getProvince());            //区域省
         tvCity .setText     (result.getCity());            //市
         tvCounty. setText   (result.getDistrict());        //地区
         tvAdderss   .setText(result.getAgent_area());      //详细地址
         tvFwfbl. setText    (result.getShop_fee_name());           //服务费比例
    }

}
