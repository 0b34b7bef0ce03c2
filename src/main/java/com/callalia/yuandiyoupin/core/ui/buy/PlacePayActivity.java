/*
 * Shows the payment screen for an order placed earlier. It reads the order from the intent,
 * fetches per-method prices from the server, and lets the user pick WeChat, Alipay, balance or
 * shop payment. Picking a method updates the shown amount and the pay code. Submit then asks for
 * confirmation (WeChat, Alipay) or calls payPre or payPrenorealname depending on the order total.
 * loadPayInfo posts the payment with a password and hands the result to toPay. After success the
 * screen closes, opening the order list unless type is "0".
 */
package com.callalia.yuandiyoupin.core.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BasePayActivity;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.oldbean.PriceHandleBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;
import com.callalia.yuandiyoupin.core.ui.me.order.OrderActivity;
import com.callalia.yuandiyoupin.utils.PayDialogView;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.Spannable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlacePayActivity extends BasePayActivity {

    private String order_id;
    private PriceHandleBean priceHandleBean;
    private MakeOrderBean makeOrderBean;
    private String goods_kind = null;
    private String type = null;
    /**
     * Stores the order and both strings under the keys that initViews reads back.
     */
    public static void start(Context context,MakeOrderBean makeOrderBean,String goods_kind,String type)
    {
        Intent intent=new Intent(context,PlacePayActivity.class);
        intent.putExtra("makeOrderBean",makeOrderBean);
        intent.putExtra("goods_kind",goods_kind);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    private String pay_type = "";

    /**
     * With balance or shop payment, totals at or above this go to payPre and smaller ones to
     * payPrenorealname, e.g. 100.00 goes to payPre and 99.99 to payPrenorealname.
     */
    private double realNameThreshold = 100;

    TextView tvPayMoney;
    TextView btnWeChatPay;
    TextView btnAlipay;

    TextView btnPtPay;
    TextView btnShopPay;
    TextView tvSubmit;
    TextView yuePayDescribe;

    /**
     * Read once when the activity is constructed, before onCreate; must be non-null, since
     * initViews calls equals on it.
     */
    String is_shop = UserInfo.getInstance().getShopStatus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_pay);
        ButterKnife.bind(this);
        LogUtils.e(type + "type");

        // initViews must run first, because it sets order_id, which initdata sends.
        initViews();
        initdata();
    }

    private void initdata() {

        // The request is asynchronous, so priceHandleBean stays null until it succeeds;
        // onViewClicked guards against that.
        addSubscription(OrderInServer.Builder.getServer().priceHandle(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PriceHandleBean>(mContext) {
                    @Override
                    public void handleSuccess(PriceHandleBean result) {
                        priceHandleBean=result;


                    }
                }));

    }

    /**
     * 0 covers balance and shop payment and is the default, so submit skips the confirmation
     * dialog.
     */
    private int paytype = 0;//1微信 2支付宝
    private void initViews() {

        setTitle("确认支付");
        makeOrderBean = getSerializableExtra("makeOrderBean");
        goods_kind=getIntent().getStringExtra("goods_kind");
        type=getIntent().getStringExtra("type");
        order_id=makeOrderBean.getOrder_id();
        tvPayMoney.setText(Spannable.changTVsize(makeOrderBean.getTotal_commodity_price()));

        // A zero total hides WeChat and Alipay and selects balance payment through its bound click
        // listener. The prices have not arrived yet at this point, so that branch skips the price
        // text. parseDouble throws on a non-numeric total.
        if (Double.parseDouble(makeOrderBean.getTotal_commodity_price())==0)
        {
            btnAlipay.setVisibility(View.GONE);
            btnWeChatPay.setVisibility(View.GONE);
            btnPtPay.performClick();
        }

        // Only the value "1" shows the shop payment button.
        if (is_shop.equals("1")){
            btnShopPay.setVisibility(View.VISIBLE);
        }else{
            btnShopPay.setVisibility(View.GONE);
        }
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                // paytype 1 or 2 can only be set once prices have loaded, so priceHandleBean is
                // non-null in both dialogs.
                if (paytype==1)
                {
                    new ZQAlertView(mContext).setText("确定支付"+Spannable.changTVsize(priceHandleBean.getWechat_price())+"元吗？")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    payPre();
                                }
                            })
                            .show();
                    return;
                    
                }else if (paytype==2)
                {
                    new ZQAlertView(mContext).setText("确定支付"+Spannable.changTVsize(priceHandleBean.getAli_price())+"元吗？")
                            .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        payPre();
                                    }
                            })
                            .show();
                    return;
                    
                }

                // Balance and shop payment skip the dialog and are routed by the full order total.
                if (Double.parseDouble(makeOrderBean.getTotal_commodity_price()) >= realNameThreshold) {
                    payPre();
                } else {
                    payPrenorealname();
                }
            }
        });

    }

    public void onViewClicked(View view) {
        // only balance payment can be chosen before the prices have loaded
        if (priceHandleBean == null && view.getId() != R.id.btn_pt_pay) return;

        // Clearing all four buttons first leaves exactly one payment method selected.
        btnAlipay.setSelected(false);
        btnPtPay.setSelected(false);
        btnWeChatPay.setSelected(false);
        btnShopPay.setSelected(false);


        view.setSelected(true);

        switch (view.getId()) {
            case R.id.btn_we_chat_pay:
                yuePayDescribe.setText("");
                tvPayMoney.setText(Spannable.changTVsize(priceHandleBean.getWechat_price()
                ));
                paytype = 1;
                // The stored code is what getPayCode returns when loadPayInfo sends the payment.
                setPayCode("wxpay");
                break;
            case R.id.btn_alipay:
                yuePayDescribe.setText("");
                tvPayMoney.setText(Spannable.changTVsize(priceHandleBean.getAli_price()
                ));
                paytype = 2;
                setPayCode("alipay");

                break;
            case R.id.btn_pt_pay:
                // also reached from initViews before the prices have loaded
                if (priceHandleBean != null) {
                    tvPayMoney.setText(Spannable.changTVsize(priceHandleBean.getYepay_price()
                    ));
                    yuePayDescribe.setText(priceHandleBean.getYepay_describe());
                }
                paytype = 0;
                setPayCode("yepay");
                pay_type = "yepay";
                break;
            // Assumes prices have loaded, which the guard at the top ensures for every button
            // except balance.
            case R.id.btn_shop_pay:
                tvPayMoney.setText(Spannable.changTVsize(priceHandleBean.getShoppay_price()
                ));
                yuePayDescribe.setText(priceHandleBean.getShoppay_describe());
                paytype = 0;
                setPayCode("shoppay");
                pay_type = "shoppay";
                break;

        }
    }

    @Override
    protected void loadPayInfo(CharSequence password) {

        // Sends the order id, the chosen pay code, the password as a string and goods_kind.
        addSubscription(OrderInServer.Builder.getServer().payOrder(makeOrderBean.getOrder_id(), getPayCode(),password.toString(),goods_kind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AliPayResult>(mContext) {
                    @Override
                    public void handleSuccess(AliPayResult result) {
                        // The password prompt is hidden before toPay takes over with the server's
                        // result.
                        hideVetifyPayPwd();
                            toPay(result);
                    }

                    @Override
                    public void handleFail(String msg) {
                        payError(msg);

                    }
                }));

    }



    @Override
    protected void paySuccess(String money, String tradeNo, int payCode) {

        // payEnd runs only after the user confirms this dialog.
        new PayDialogView(mContext).setText("支付成功！")
                .setTitle("您的包裹正整装待发~").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {

                payEnd("支付成功");

            }
        })
                .show();
    }

    @Override
    protected void payEnd(String msg) {
        // "0" just closes the screen; any other value first opens the order list with -1. type
        // must be non-null here.
        if (type.equals("0"))
        {
            finish();
        }else{
            OrderActivity.start(mContext, -1);
            finish();
        }
    }
}
