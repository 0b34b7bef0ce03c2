/*
 * Submits a merchant declaration order and pays for it. Typing an 11-character phone number
 * fetches that user's real name and shows it. The pay-way button opens a method list from
 * BasePayActivity, and its callback stores the chosen label in name. Submit branches on that
 * label. Two labels first run a server check, and confirming its dialog copies the returned new
 * and old prices before paying. Any other label goes straight to payPre. loadPayInfo receives the
 * pay password, builds the order map, posts it and passes the result to toPay. Success ends in
 * payEnd, which toasts and closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.callalia.yuandiyoupin.core.bean.userout.baseInfoBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeclarationActivity extends BasePayActivity {


    EditText etPhone;
    EditText etContent;
    TextView tvName;
    EditText etMoney;
    Button btnSelPayWay;
    private String shopId = null;
    private String type = null;
    /**
     * Read once when the activity object is created, before onCreate. A value of "1" selects the
     * shop pay-way list in both places that open a list.
     */
    String is_shop = UserInfo.getInstance().getShopStatus();

    /**
     * name holds the chosen pay-way label. new_price and old_price stay empty until a maidanCheck
     * dialog is confirmed.
     */
    private String name = "";
    private String new_price = "";
    private String old_price = "";
    /**
     * Amounts at or above this value go through payPre after a confirmed check, and lower amounts
     * go through payPrenorealname. For example, 150 leads to payPre and 99.5 to payPrenorealname.
     */
    private double realNameThreshold = 100;

    /**
     * onCreate reads these extras back under the same keys, "shop_id" and "type".
     */
    public static void start(Context context, String shopUserId, String type) {
        Intent intent = new Intent(context, DeclarationActivity.class);
        intent.putExtra("shop_id", shopUserId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shop_id");
        type = getIntent().getStringExtra("type");
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("商家报单");
    }

    private void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only when the text is exactly 11 characters long, so each edit
                // that reaches that length sends one request. The name label is not cleared when
                // the length changes.
                if (s.toString().length() == 11) {
                    Subscription subscription = UserOutServer.Builder.getServer().baseInfoByPhone(TextViewUtils.getText(etPhone))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObjSubscriber<baseInfoBean>(mContext) {
                                @Override
                                public void handleSuccess(baseInfoBean result) {
                                    tvName.setText(result.getRealname());
                                }
                            });
                    addSubscription(subscription);
                }
            }
        });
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
            case R.id.btn_submit:
                // These two labels map to the pay_type codes yepay and shoppay for the pre-check.
                // Any other label, including the initial empty name, skips the check.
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

    private void maidanCheck(String pay_type) {
        addSubscription(OrderInServer.Builder.getServer().maidanCheck(TextViewUtils.getText(etMoney), pay_type, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MoneyOutCheckBean>(mContext) {
                    @Override
                    public void handleSuccess(final MoneyOutCheckBean result) {
                        new ZQAlertView(mContext)
                                .setText(result.getDescribe())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The prices are stored only on confirmation. For these
                                        // two methods, the money that loadPayInfo sends is
                                        // therefore the server's new_price, not the typed amount.
                                        new_price = result.getNew_price();
                                        old_price = result.getOld_price();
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
        // Keeping the label lets onViewClicked and loadPayInfo choose their branch later.
        name = item;
        btnSelPayWay.setText(item);
    }

    @Override
    protected void loadPayInfo(CharSequence password) {
        if (TextViewUtils.isEmptyWithToash(etMoney)) {
            return;
        }
        // If no pay code has been chosen yet, the matching pay-way list reopens and nothing is
        // sent.
        if (TextUtils.isEmpty(getPayCode())) {
            if (is_shop.equals("1")) {
                popSelPayWayshop();
            } else {
                popSelPayWay();
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // For the two checked methods, money is the new_price from the confirmed check. Otherwise
        // it is the typed amount, defaulting to "0".
        if (name.equals("幸福积分")) {
            map.put("money", new_price);
        } else if (name.equals("商家货款")) {
            map.put("money", new_price);
        } else {
            map.put("money", TextViewUtils.getText(etMoney, "0"));
        }
        map.put("phone", TextViewUtils.getText(etPhone, "0"));
        map.put("pay_type", getPayCode());
        map.put("pay_password", password.toString());
        map.put("type", type);
        map.put("shop_id", shopId);
        map.put("old_price", old_price);
        map.put("order_node", TextViewUtils.getText(etContent));
        // observeOn comes before subscribeOn here, but the request still runs on IO and its
        // results are delivered on the main thread.
        addSubscription(OrderInServer.Builder.getServer().baodan(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<AliPayResult>(mContext) {
                    @Override
                    public void handleSuccess(AliPayResult result) {
                        // The password prompt is hidden before toPay passes the server's payment
                        // result to the base class.
                        hideVetifyPayPwd();
                        toPay(result);
                    }

                    @Override
                    public void handleFail(String msg) {
                        // Failures go to the base class's payError instead of the default
                        // handling.
                        payError(msg);
                    }
                }));
    }

    @Override
    protected void paySuccess(String money, String tradeNo, int payCode) {
        // The money, trade number and pay code are ignored; every successful payment ends through
        // payEnd.
        payEnd("支付完成");
    }

    @Override
    protected void payEnd(String msg) {
        ToastUtils.showShortSafe(msg);
        finish();
    }

}
