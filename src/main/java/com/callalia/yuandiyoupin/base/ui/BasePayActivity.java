/*
 * Base for screens that take payment by Alipay, WeChat Pay, points balance or merchant funds. The
 * user picks a way in a bottom menu, which sets payCode. payPre then either asks for a payment
 * password or goes straight to the subclass's loadPayInfo, and the subclass feeds the resulting
 * order data to toPay. toPay starts Alipay on a worker thread, sends a WeChat request, or finishes
 * at once for the two in-app ways. WeChat results come back later as a bus event and Alipay
 * results through its listener, and both end in paySuccess; payEnd and payError report the other
 * outcomes.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.os.Bundle;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.yuandiyoupin.alipay.AliPayThread;
import com.callalia.yuandiyoupin.alipay.AlipayHander;
import com.callalia.yuandiyoupin.alipay.OnAlipayListener;
import com.callalia.yuandiyoupin.alipay.PayResult;
import com.callalia.yuandiyoupin.core.oldbean.WxPayResult;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.AppInnerPay;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BasePayActivity extends BaseActivity {
    private ZQAlertBottomView<String> payWayView;
    /**
     * Set by toPay for WeChat orders and read when the WeChat result event arrives.
     */
    private WxPayResult wxPayResult = null;
    private IWXAPI api = null;
    protected PasswordKeypad passwordKeypad;
    /**
     * Holds alipay, wxpay, yepay or shoppay once a way is chosen; it is empty before that, and
     * toPay then matches no case and does nothing.
     */
    private String payCode = "";
    private String payMoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object is created and registered in onCreate, so it is ready before any
        // weChatPay call.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        wxPayCallBack();
    }


    protected void popSelPayWayshop() {
        List<String> menus = new ArrayList<>();
        menus.add("支付宝");
        menus.add("微信");
        menus.add("幸福积分");
        menus.add("商家货款");

        // The menu view is built once per screen; later calls to any popSelPay method reuse it
        // with the items it was first built with.
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(menus);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    protected void popSelPayWay() {
        List<String> menus = new ArrayList<>();
        menus.add("支付宝");
        menus.add("微信");
        menus.add("幸福积分");

        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(menus);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    protected void popSelPayWayNoYuE() {
        List<String> menus = new ArrayList<>();
        menus.add("支付宝");
        menus.add("微信");

        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(menus);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    /**
     * Positions map to pay codes by menu order: 0 is alipay, 1 wxpay, 2 yepay and 3 shoppay. The
     * two-item menu reaches only 0 and 1.
     */
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String item, int position) {
            // The hook runs before payCode changes, so getPayCode inside it still returns the
            // previous choice.
            onPayWaySelEnd(item, position);

            switch (position) {
                case 0:
                    payCode = "alipay";
                    break;
                case 1:
                    payCode = "wxpay";
                    break;
                case 2:
                    payCode = "yepay";
                    break;
                case 3:
                    payCode = "shoppay";
                    break;
            }
        }
    };

    protected void payPre() {

        // Balance and merchant payments need the payment password first; Alipay and WeChat go
        // straight to loadPayInfo with an empty password.
        if ("yepay".equals(payCode)||"shoppay".equals(payCode)) {
            vetifyPayPwd();
        }
        else {
            loadPayInfo("");
        }

    }

    /**
     * Works like payPre, but uses AppInnerPay's verifyPayPwdnorealname keypad.
     */
    protected void payPrenorealname() {
        if ("yepay".equals(payCode) || "shoppay".equals(payCode)) {
            vetifyPayPwdnorealname();
        } else {
            loadPayInfo("");
        }

    }

    protected void onPayWaySelEnd(String item, int position) {

    }

    protected void toPay(AliPayResult aliPayResult) {//支付
        switch (payCode) {
            case "alipay":
                alipay(aliPayResult.getAli_url());
                break;
            case "yepay":
            case "shoppay":
                // The two in-app ways need no outside app, so payEnd and a toast report completion
                // at once.
                payEnd("支付完成");
                ToastUtils.showLongSafe("支付完成");
                break;
            case "wxpay":
                // Stored so the later WeChat result event can report the order number and the
                // amount.
                wxPayResult = aliPayResult.getWx_url();
                payMoney = aliPayResult.getMoney();
                weChatPay();
                break;
        }
    }



    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    protected void hideVetifyPayPwd() {
        if (passwordKeypad != null) {
            passwordKeypad.dismiss();
        }
    }

    protected abstract void payEnd(String msg);

    /**
     * The message is shown inside the password keypad when one was opened, and as a short toast
     * otherwise.
     */
    protected void payError(String msg) {
        if (passwordKeypad != null) {
            passwordKeypad.setPasswordState(false, msg);
        } else {
            ToastUtils.showShortSafe(msg);
        }
    }

    protected abstract void paySuccess(String money, String out_trade_no,int yuetype);

    protected abstract void loadPayInfo(CharSequence psw);

    private void vetifyPayPwd() {

       // The keypad passes the typed password to the subclass's loadPayInfo. onPasswordCorrectly
       // closes the keypad and reports success through payEnd.
       passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
            @Override
            public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                loadPayInfo(password);
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }

            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void vetifyPayPwdnorealname() {

        passwordKeypad = AppInnerPay.newInstance().verifyPayPwdnorealname(getSupportFragmentManager(), this, new OnCallBack() {
            @Override
            public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                loadPayInfo(password);
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }

            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void weChatPay() {

        // Without order data from toPay, no request is sent.
        if (wxPayResult == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = wxPayResult.getAppid();
        request.partnerId = wxPayResult.getPartnerid();
        request.prepayId = wxPayResult.getPrepayid();
        request.nonceStr = wxPayResult.getNoncestr();
        request.timeStamp = wxPayResult.getTimestamp();
        request.packageValue = wxPayResult.getPackageX();
        request.sign = wxPayResult.getSign();
        // The fields are copied one to one from the WeChat order data; the outcome returns through
        // the bus event handled in wxPayCallBack.
        api.sendReq(request);


    }

    private void wxPayCallBack() {
        // 4: 微信支付结果事件
        addSubscription(
                RxBus.getDefault().toObservable(4, Integer.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // Only code 0 counts as success, and only in the screen that started
                                // WeChat pay; other codes are ignored. The last argument is 2 for
                                // WeChat and 1 for Alipay.
                                if (integer == 0 && wxPayResult != null) {
                                    paySuccess(payMoney, wxPayResult.getOut_trade_no(),2);
                                    return;
                                }
                            }
                        })
        );

    }

    private void alipay(String aliPayinfo) {
        // AliPayThread runs the Alipay call off the main thread, and AlipayHander forwards success
        // to this listener, which passes the total amount and trade number to paySuccess.
        AliPayThread aliPayThread = new AliPayThread(this, aliPayinfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult result) {
                paySuccess(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),1);
                return;
            }
        }));
        aliPayThread.start();
    }



}
