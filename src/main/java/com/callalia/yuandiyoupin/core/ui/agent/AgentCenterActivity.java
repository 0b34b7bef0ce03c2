/*
 * Shows the agent's dashboard. After inflating and binding the layout, it requests the agent index
 * data once through AgentoutServer.shopComment on an IO thread, then fills the header and summary
 * figures on the main thread. Every bound click arrives at onViewClicked, which routes by view id
 * to other screens. Two of those routes read state that only the loaded response provides: area_id
 * and the text currently shown in tvDpsy.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.titleview.ZQTitleView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.AgentoutServer;
import com.callalia.yuandiyoupin.core.oldbean.agent.AgentIndexBean;
import com.callalia.yuandiyoupin.core.ui.me.DeclarationActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterActivity extends BaseActivity {
    /**
     * View fields are assigned by AgentCenterActivity_ViewBinding during ButterKnife.bind. They
     * are null before onCreate binds them and after unbind clears them.
     */
    ZQTitleView title;
    CircleImageView civPhoto;
    TextView tvDpmc;
    TextView tvDes;
    TextView tvDpsy;
    LinearLayout lyTx;
    LinearLayout rlMoneyInfo;
    TextView tvMonthMoney;
    TextView tvMonthOrderNum;
    TextView tvMonthLiulan;
    TextView tvShopCenter;
    TextView tvGoodsManager;
    /**
     * Area id from the last successful response; it stays null until setViewData runs.
     */
    private String area_id= null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);
        // Binding must come before initViews and loadAgentInfo, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initViews();
        initEvent();

        loadAgentInfo();
    }
    private void initViews() {
        StatusBarUtils.setStatusHeight(title);
    }
    /**
     * Receives every click wired by the binding class. Five ids open AgentMoneyDetailActivity with
     * the tab index to select: tv_dpsy and rl_money_info both pass 0, ly_month_money passes 1,
     * ly_month_order_num passes 2 and ly_month_liulan passes 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_center:       //店铺中心
                toActivity(AgentCenterInfoActivity.class);
                break;
            case R.id.tv_own_shop:          //我的店铺
                // If this is clicked before the response arrives, area_id is still null and null
                // is passed on.
                OwnShopActivity.start(this,area_id);
                break;
            case R.id.tv_goods_manager:    //商品管理
                DeclarationActivity.start(mContext,"","2");
                break;
            case R.id.tv_edzh:    //额度转换
                toActivity(AgentConversionActivity.class);
                break;
            case R.id.ly_tx:
                // Passes whatever tvDpsy currently shows, which is the agent_money value once
                // setViewData has run.
                ApplyMoneyActivity.start(mContext, 3, TextViewUtils.getText(tvDpsy));
                break;
            case R.id.tv_dpsy:
                AgentMoneyDetailActivity.start(this,0);
                break;
            case R.id.rl_money_info:
                AgentMoneyDetailActivity.start(this,0);
                break;
            case R.id.ly_month_money:
                AgentMoneyDetailActivity.start(this,1);
                break;
            case R.id.ly_month_order_num:
                AgentMoneyDetailActivity.start(this,2);
                break;
            case R.id.ly_month_liulan:
                AgentMoneyDetailActivity.start(this,3);
                break;
        }
    }

    private void initEvent() {

    }



    private void loadAgentInfo() {
        // The request runs on an IO thread and the result is delivered on the main thread, so
        // setViewData may touch views directly.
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
     * Each call overwrites every displayed field and area_id, so a later response fully replaces
     * an earlier one.
     */
    private void setViewData(AgentIndexBean result) {
        tvDpmc. setText(result.getRealname());
        ImageLoadUitls.loadImage(civPhoto,result.getHeadimgurl());      //头像
        tvDpsy.setText(result.getAgent_money());
        tvDes.setText(result.getPhone());
        area_id=result.getArea_id();       //区域id
        tvMonthLiulan.setText(result.getTx_money());
        tvMonthMoney.setText(result.getMoney());
        tvMonthOrderNum.setText(result.getMoney_wait());
    }
}
