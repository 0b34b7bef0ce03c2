/*
 * Shows a shop's details and routes clicks to related screens. onCreate sets the layout and binds
 * the views before anything else, and onResume then requests shop details from ShopoutServer, so
 * the bound TextViews exist when setViewData writes the name, avatar, description and money
 * figures into them. payUrl is the one value carried from a response to a later click: the QR code
 * entry passes whatever the last successful fetch stored.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.titleview.ZQTitleView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.nearout.SgopInfoBean;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.agent.AgentConversionActivity;
import com.callalia.yuandiyoupin.core.ui.me.DeclarationActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.CreatQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.order.OrderShopActivity;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCenterActivity extends BaseActivity {

    ZQTitleView title;
    CircleImageView civPhoto;
    TextView tvDpmc;
    TextView tvDes;
    TextView tvDpsy;
    LinearLayout rlMoneyInfo;
    TextView tvMonthMoney;
    TextView tvMonthOrderNum;
    TextView tvMonthLiulan;

    TextView tvOrder;
    TextView tvShopCenter;
    TextView tvGoodsManager;
    TextView tvYuanGong;
    TextView tvEwm;
    /**
     * Null until the first successful shopCenterInfo response; a QR click before that hands null
     * to CreatQrCodeActivity.
     */
    private String payUrl=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means values changed on screens opened from here are shown
        // again when the user comes back.
        shopCenterInfo();
    }

    private void initEvent() {

    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(title);

    }

    /**
     * Called for every clickable view by ShopCenterActivity_ViewBinding. A figure and its
     * surrounding layout share a case, so either opens MoneyDetailActivity with the same index: 0
     * for tv_dpsy or rl_money_info, 1 for the monthly money row, 2 for the order count row, 3 for
     * the liulan row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the avatar, name and description are received but do nothing.
            case R.id.civ_photo:

                break;
            case R.id.tv_dpmc:

                break;
            case R.id.tv_des:

                break;
            case R.id.tv_dpsy:
            case R.id.rl_money_info:
                MoneyDetailActivity.start(ShopCenterActivity.this, 0);
                break;
            case R.id.tv_month_money:
            case R.id.ly_month_money:
                MoneyDetailActivity.start(ShopCenterActivity.this, 1);
                break;
            case R.id.tv_month_order_num:
            case R.id.ly_month_order_num:
                MoneyDetailActivity.start(ShopCenterActivity.this, 2);
                break;
            case R.id.tv_month_liulan:
            case R.id.ly_month_liulan:
                MoneyDetailActivity.start(ShopCenterActivity.this, 3);
                break;
            case R.id.tv_ewm:
                CreatQrCodeActivity.start(mContext, payUrl);
                break;
            case R.id.ly_tx:
                // Passes the current text of tvDpsy, which setViewData fills from shop_money;
                // before the first response it is whatever the layout shows.
                ApplyMoneyActivity.start(mContext, 2, TextViewUtils.getText(tvDpsy));
                break;
            case R.id.tv_edzh:
                toActivity(AgentConversionActivity.class);
                break;
            case R.id.tv_order:
                toActivity(OrderShopActivity.class);
                break;
            case R.id.tv_shop_center:
                toActivity(ShopCenterInfoActivity.class);
                break;
            case R.id.tv_goods_manager:
                // The shop id comes from the UserInfo singleton, the same id sent with the detail
                // request.
                DeclarationActivity.start(mContext, UserInfo.getInstance().getShop_id(), "1");
                break;
            case R.id.tv_yuan_gong:
                toActivity(YuanGongActivity.class);
                break;

        }
    }

    private void shopCenterInfo() {
        // latLng[0] is sent as latitude and latLng[1] as longitude, taking whatever LocalUtils
        // holds when the request is built, each turned into text with String.valueOf.
        Map<String, String> map = new HashMap<>(10);
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", String.valueOf(UserInfo.getInstance().getShop_id()));
        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean result) {
                        setViewData(result);
                    }
                }));
    }

    /**
     * 赋值
     *
     * @param result
     */
    private void setViewData(SgopInfoBean result) {
        // Every value comes from result.getShop(); the lower figures are filled as tvMonthLiulan
        // from tx_money, tvMonthMoney from money and tvMonthOrderNum from money_wait.
        tvDpmc.setText(result.getShop().getShop_name());
        ImageLoadUitls.loadImage(civPhoto, result.getShop().getThumb());
        tvDpsy.setText(result.getShop().getShop_money());
        tvDes.setText(result.getShop().getDescription());
        tvMonthLiulan.setText(result.getShop().getTx_money());
        tvMonthMoney.setText(result.getShop().getMoney());
        tvMonthOrderNum.setText(result.getShop().getMoney_wait());
        // Kept for the tv_ewm click and overwritten on each successful refresh.
        payUrl = result.getShop().getPay_url();
    }



}
