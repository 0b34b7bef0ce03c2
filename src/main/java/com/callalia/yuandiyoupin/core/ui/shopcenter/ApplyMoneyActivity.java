/*
 * Runs a withdrawal: the caller passes a withdrawal type and the available balance as a string,
 * which is shown with a server notice for that type. Submitting asks the server to check the
 * amount via moneyOutCheck and shows its description. Confirming runs local checks, then opens a
 * payment-password keypad whose variant depends on realNameThreshold. The typed password goes to
 * applyMoney with the card, amount and shop id, and the outcome is reported back to the keypad.
 * The keypad's success callback shows a dialog that closes the screen. bankCardBean, maxMoney,
 * type and passwordKeypad carry state across these steps.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.accountin.BankCardBean;
import com.callalia.yuandiyoupin.core.bean.userin.MoneyOutCheckBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.utils.AppInnerPay;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyMoneyActivity extends BaseActivity {

    Button btnSelBankCard;
    EditText etTxJinE;
    TextView tvKtxed;
    Button btnTxAll;
    TextView tvTxsm;
    TextView btnSubmit;
    /**
     * Card picked in BankCardsActivity. It stays null until onActivityResult delivers one, and
     * submit reopens the picker while it is null.
     */
    private BankCardBean bankCardBean;

    /**
     * Upper limit for the amount, parsed from the money extra in initViews; an amount equal to it
     * is allowed.
     */
    private double maxMoney ;

    /**
     * Entry point. type is sent as a string to each server call here, and money must be a numeric
     * string because initViews parses it with Double.parseDouble.
     */
    public static void start(Context context , int type, String money ) {
        Intent starter = new Intent(context, ApplyMoneyActivity.class);
        starter.putExtra("type",type);
        starter.putExtra("money",money );
        context.startActivity(starter);
    }
private  int type ;

    /**
     * Amounts strictly below this use the keypad variant without real-name verification. For
     * example, 99.99 takes that path, while 100 and above use verifyPayPwd.
     */
    private double realNameThreshold = 100;

    private String money = null ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        ButterKnife.bind(this);
        // Extras are read before initViews, which needs money to set maxMoney and the balance
        // text, and before loadMoney, which sends type.
        money = getIntent().getStringExtra("money");
        type = getIntent().getIntExtra("type",0);
        initViews();
        loadMoney();
    }

    private void initViews() {
        setTitle("提现");
        maxMoney = Double.parseDouble(money);
        tvKtxed.setText("可提现额度" +money + "元");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            bankCardBean = (BankCardBean) data.getSerializableExtra("data");
            btnSelBankCard.setText(bankCardBean.getCart_no());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_sel_bank_card:
                BankCardsActivity.start(this, true);

                break;
            case R.id.btn_tx_all:
                // Fills the amount field with the full balance string passed in, so that amount
                // equals maxMoney and passes the balance check.
                etTxJinE.setText(money);
                break;
            case R.id.btn_submit:
                // Submit does not open the keypad directly; the server check runs first, and the
                // keypad opens only after the user confirms its message.
                moneyOutCheck();
                break;
            default:
                break;
        }
    }

    private void moneyOutCheck() {
        // Sends the type and the raw amount text. The reply's describe text is shown in a
        // ZQAlertView whose OK button calls submit.
        addSubscription(UserinServer.Builder.getServer().moneyOutCheck(type +"", TextViewUtils.getText(etTxJinE)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MoneyOutCheckBean>(mContext) {
                    @Override
                    public void handleSuccess(MoneyOutCheckBean data) {


                        new ZQAlertView(mContext).setText(data.getDescribe())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        submit();

                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(String msg) {
                        // Only the base failure handling runs, so no dialog appears when the check
                        // fails.
                        super.handleFail(msg);
                    }
                }));
    }

    private void submit() {

        // With no card chosen, the picker opens and the withdrawal stops; the user must submit
        // again after picking.
        if (bankCardBean == null ) {
            BankCardsActivity.start(this, true);
            return;
        }
        // isEmptyWithToash both checks the field and shows its own toast, so an empty amount just
        // returns here.
        if (TextViewUtils . isEmptyWithToash(etTxJinE)) {
            return;
        }
        // Example: with maxMoney 200.5, an amount of 300 shows "余额不足" and stops, while 200.5
        // passes.
        if (maxMoney < Double.parseDouble(TextViewUtils.getText(etTxJinE,""))) {
            ToastUtils.showShortSafe("余额不足");
            return;
        }
        //验证支付密码
        if(realNameThreshold > Double.parseDouble(TextViewUtils.getText(etTxJinE,""))){
            //验证不实名
            passwordKeypad = AppInnerPay.newInstance().verifyPayPwdnorealname(getSupportFragmentManager(), this, new OnCallBack() {
                @Override
                public void onPasswordCorrectly() {
                    // passwordKeypad is the field assigned from verifyPayPwdnorealname above,
                    // which has already returned by the time the user can type.
                    passwordKeypad.dismiss();
                    new ZQShowView(mContext).setText("提现成功！")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                }
                @Override
                public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {

                    // The typed password is passed on unchanged, and applyMoney reports the result
                    // back through setPasswordState.
                    applyMoney(password);
                }
                @Override
                public void onForgetPassword() {

                }
                @Override
                public void onCancel() {

                }
            });
        }else {
            //验证要实名
            passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
                // Same callbacks as the branch above; only the keypad factory differs.
                @Override
                public void onPasswordCorrectly() {
                    passwordKeypad.dismiss();
                    new ZQShowView(mContext).setText("提现成功！")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                }
                @Override
                public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                    applyMoney(password);
                }
                @Override
                public void onForgetPassword() {

                }
                @Override
                public void onCancel() {

                }
            });
        }

    }
    /**
     * Set by submit before any password is typed. applyMoney and the callbacks use it to report
     * the result and to close the keypad.
     */
    private PasswordKeypad passwordKeypad;

    /**
     * Relies on bankCardBean, which submit has already checked is non-null, and reads the amount
     * from the field again at send time.
     */
    private void applyMoney(CharSequence password) {

        String shop_id = UserInfo.getInstance().getShop_id();

        addSubscription(UserinServer.Builder.getServer().moneyOut(type + "",
                bankCardBean.getId(),
                password.toString(),
                TextViewUtils.getText(etTxJinE),shop_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        // true marks the password as accepted. The failure branch passes false
                        // with the server message so the keypad can show it.
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        passwordKeypad.setPasswordState(false, msg);
                    }
                }));
    }
    private void loadMoney() {
        addSubscription(UserOutServer.Builder.getServer().moneyOutNotice(type +"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        // The notice text for this withdrawal type is shown unchanged under the
                        // form.
                        tvTxsm.setText(data);
                    }

                }));
    }
}
