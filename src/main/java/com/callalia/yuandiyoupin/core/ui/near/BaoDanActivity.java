/*
 * Lets the user pay a shop an amount through the payment flow inherited from BasePayActivity. The
 * chosen pay way's label is kept in name by onPayWaySelEnd. On submit, the two balance-style ways
 * go through maidanCheck, and any other way goes straight to payPre. maidanCheck asks the server
 * for a quote, shows its description and, once the user confirms, stores new_price and old_price
 * before continuing. loadPayInfo takes the entered password, builds the order map and keeps the
 * response in aliPayResult, which payEnd hands to PaymentSuccessfulActivity for the balance ways.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BasePayActivity;
import com.callalia.yuandiyoupin.core.bean.userin.MoneyOutCheckBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;
import com.callalia.yuandiyoupin.core.ui.me.RealNameAuthActivity;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaoDanActivity extends BasePayActivity {

    EditText etMoney;
    Button btnSelPayWay;
    TextView btnSubmit;
    private String shopId = null;
    private String type = null;
    private String name = "";
    private String new_price = "";
    private String old_price = "";
    private AliPayResult aliPayResult = null;

    /**
     * Read once, when the instance is created, before onCreate runs. A value of "1" selects the
     * shop version of the pay-way popup everywhere on this screen.
     */
    String is_shop = UserInfo.getInstance().getShopStatus();

    /**
     * Amount at or above which both balance pay ways need real-name verification: 100 requires it,
     * 99.99 does not.
     */
    private double realNameThreshold = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_dan);
        ButterKnife.bind(this);
        // shopId and type come only from the extras that start sets; both are sent with the order
        // in loadPayInfo.
        shopId = getIntent().getStringExtra("shopId");
        type = getIntent().getStringExtra("type");
        initViews();
    }

    public static void start(Context mContext, String shopId, String type) {
        Intent intent = new Intent(mContext, BaoDanActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    private void initViews() {
        setTitle("我要买单");
        // With type "1" the amount field takes focus and can be typed into; with any other value
        // it cannot gain focus, so the user cannot edit it.
        if (type.equals("1")) {
            etMoney.setFocusableInTouchMode(true);
            etMoney.setFocusable(true);
            etMoney.requestFocus();
        } else {
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                if (is_shop.equals("1")) {
                    popSelPayWayshop();
                } else {
                    popSelPayWay();
                }
                break;
            case R.id.btn_submit://提交订单
                // name is the label from the last pay-way selection and starts as "". The two
                // labels map to the server pay types "yepay" and "shoppay". Any other label,
                // including no selection yet, skips the quote check.
                if (name.equals("幸福积分")) {
                    maidanCheck("yepay");
                } else if (name.equals("商家货款")) {
                    maidanCheck("shoppay");
                } else {
                    payPre();
                }
                break;
        }
    }

    private void maidanCheck(final String pay_type) {
        // Stops with no request when the amount field is empty.
        if (TextViewUtils.isEmptyWithToash(etMoney)) {
            return;
        }
        // Both inner checks do the same thing for their pay type. When the amount reaches
        // realNameThreshold and the user is not verified, the user is sent to RealNameAuthActivity
        // and no quote is requested.
        if (Double.parseDouble(TextViewUtils.getText(etMoney)) >= realNameThreshold) {
            if (pay_type.equals("yepay")) {
                if (!UserInfo.getInstance().isSmrz()) {
                    ToastUtils.showLongSafe("请先实名认证！");
                    RxActivityTool.skipActivity(this, RealNameAuthActivity.class);
                    return;
                }
            }
            if (pay_type.equals("shoppay")) {
                if (!UserInfo.getInstance().isSmrz()) {
                    ToastUtils.showLongSafe("请先实名认证！");
                    RxActivityTool.skipActivity(this, RealNameAuthActivity.class);
                    return;
                }
            }
        }
        // Sends the amount, the pay type and the literal "1" for a quote. The work runs on the io
        // scheduler and the result is delivered on the main thread, so the dialog can be shown.
        addSubscription(OrderInServer.Builder.getServer()
                .maidanCheck(TextViewUtils.getText(etMoney), pay_type, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MoneyOutCheckBean>(mContext) {
                    @Override
                    public void handleSuccess(final MoneyOutCheckBean result) {
                        // Payment continues only when OK is pressed in the dialog. If it is
                        // dismissed another way, new_price and old_price keep their earlier
                        // values, initially "".
                        new ZQAlertView(mContext).setText(result.getDescribe()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                new_price = result.getNew_price();
                                old_price = result.getOld_price();
                                // The amount is read again at confirmation time to choose the
                                // path: for example 150 goes to payPre and 50 goes to
                                // payPrenorealname.
                                if (Double.parseDouble(TextViewUtils.getText(etMoney)) >= realNameThreshold) {
                                    payPre();
                                } else {
                                    payPrenorealname();
                                }
                            }
                        }).show();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                }));
    }


    @Override
    protected void onPayWaySelEnd(String item, int position) {
        super.onPayWaySelEnd(item, position);
        name = item;
        btnSelPayWay.setText(item);

    }

    @Override
    protected void loadPayInfo(CharSequence password) {
        if (TextViewUtils.isEmptyWithToash(etMoney)) {
            return;
        }
        // No pay code chosen yet: the selection popup is reopened instead of sending the order.
        if (TextUtils.isEmpty(getPayCode())) {
            if (is_shop.equals("1")) {
                popSelPayWayshop();
            } else {
                popSelPayWay();
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // For the balance ways the amount sent is the server-quoted new_price, not the typed
        // amount, and it stays "" if no quote was confirmed. Other ways send the field text,
        // passing "0" as the fallback.
        if (name.equals("幸福积分")) {
            map.put("money", new_price);
        } else if (name.equals("商家货款")) {
            map.put("money", new_price);
        } else {
            map.put("money", TextViewUtils.getText(etMoney, "0"));
        }
        // old_price is sent for every pay way; it holds a value only after a confirmed quote.
        map.put("old_price", old_price);
        map.put("pay_type", getPayCode());
        map.put("shop_id", shopId);
        map.put("pay_password", password.toString());
        map.put("type", type);
        // subscribeOn takes effect wherever it is placed in the chain, so this behaves like the
        // maidanCheck chain: request on io, result on the main thread.
        addSubscription(OrderInServer.Builder.getServer().maiDan(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<AliPayResult>(mContext) {
                    @Override
                    public void handleSuccess(AliPayResult result) {
                        // The response is kept because payEnd passes it to the success screen for
                        // the balance ways.
                        aliPayResult = result;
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
        payEnd("支付完成");
    }

    @Override
    protected void payEnd(String msg) {
        // The balance ways open a detail screen built from the order response, and other ways only
        // show msg as a toast. Both paths close this screen.
        if (getPayCode().equals("yepay") || getPayCode().equals("shoppay")) {
            PaymentSuccessfulActivity.start(mContext, aliPayResult);
            finish();
        } else {
            ToastUtils.showShortSafe(msg);
            finish();
        }
    }

}
