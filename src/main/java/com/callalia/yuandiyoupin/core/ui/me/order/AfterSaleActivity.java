/*
 * Collects an after-sale request for one order-goods row and sends it to the server. onCreate
 * binds the views, reads the row id, sets the default type, builds the reason dialog and wires the
 * clicks. The type taps and the dialog callback fill refundType and reason, which submit reads.
 * submit refuses to send without a reason. On success it announces an order refresh and closes the
 * screen once the user confirms the success dialog.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//申请售后
public class AfterSaleActivity extends BaseActivity {
    @BindView(R.id.tv_type_refund)
    TextView tvTypeRefund;
    @BindView(R.id.tv_type_exchange)
    TextView tvTypeExchange;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Stays null if the intent carried no "id" extra; submit passes it on as is.
     */
    private String id = null;
    // 1 退款/退货, 2 换货 (the refund_type values ReturnFragment routes on)
    private String refundType = "1";
    /**
     * Empty means no reason has been picked yet; submit checks this before sending.
     */
    private String reason = "";
    private RefundReasonDialog reasonDialog;

    /**
     * Opens this screen for one order-goods row; its id travels under "id".
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("申请售后");
        // Matches the highlight to the default refundType, since the field's initial value alone
        // colors nothing.
        selType("1");
        reasonDialog = new RefundReasonDialog(mContext);
        reasonDialog.setCnList(Arrays.asList("不想要了", "商品质量问题", "商品与描述不符", "卖家发错货", "其他"));
        // The chosen text becomes both the value sent and the label shown.
        reasonDialog.setCallBack(new RefundReasonDialog.CallBack() {
            @Override
            public void onSel(String r) {
                reason = r;
                tvReason.setText(r);
            }
        });
    }

    private void initEvent() {
        tvTypeRefund.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selType("1");
            }
        });
        tvTypeExchange.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selType("2");
            }
        });
        // Tapping the reason label opens the same dialog each time, built once in initViews.
        tvReason.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                reasonDialog.show();
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void selType(String type) {
        refundType = type;
        // Exactly one label is highlighted: selType("2") sets refundType to "2", gives the refund
        // label textColor2 and the exchange label colorPrimary.
        tvTypeRefund.setTextColor(getResources().getColor(type.equals("1") ? R.color.colorPrimary : R.color.textColor2));
        tvTypeExchange.setTextColor(getResources().getColor(type.equals("2") ? R.color.colorPrimary : R.color.textColor2));
    }

    private void submit() {
        // Without a reason only a toast is shown and no request is made.
        if (reason.length() == 0) {
            ToastUtils.showShort("请选择售后原因");
            return;
        }
        // The description is read at submit time and may be empty; the call runs on io and its
        // result is handled on the main thread.
        addSubscription(OrderInServer.Builder.getServer().refundApply(id, refundType, reason, TextViewUtils.getText(etDescription))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        // Tells RxBus subscribers of REFRENSH_ORDER, with the value 3, that a
                        // refund was applied.
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, 3);
                        new ZQShowView(mContext)
                                .setText("提交成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The screen closes only when the success dialog is
                                        // confirmed.
                                        finish();
                                    }
                                })
                                .show();
                    }
                }));
    }
}
