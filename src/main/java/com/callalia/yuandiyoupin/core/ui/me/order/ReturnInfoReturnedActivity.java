/*
 * Shows the progress and details of one return request and lets the user enter the courier and
 * tracking number for the goods they send back. onCreate reads the refund id and status from the
 * launching intent. orderInfo then fetches the refund record and fills the progress line, the
 * goods, refund and seller-address views. The status read at launch decides whether the courier
 * fields stay editable with a submit button, or are locked and filled with the details already on
 * record. Submitting sends the two fields with the refund id, broadcasts a refresh event and
 * closes the screen once the user confirms the success dialog.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.me.order.ReturnInfoBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.AuditProgressView;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//退货进度详情
public class ReturnInfoReturnedActivity extends BaseActivity {
    @BindView(R.id.tv_process_title)
    TextView tvProcessTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    /**
     * Container that receives one progress step view per entry of the refund record's process
     * line.
     */
    @BindView(R.id.ll_audit_content)
    LinearLayout llAuditContent;
    @BindView(R.id.tv_start_text)
    TextView tvStartText;
    @BindView(R.id.iv_schedule_info)
    ImageView ivScheduleInfo;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Courier name and tracking number typed by the user; submit reads both, and the status check
     * in orderInfo can lock them.
     */
    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_single_number)
    EditText etSingleNumber;
    @BindView(R.id.tv_shop_name_phone)
    TextView tvShopNamePhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    /**
     * Submit button; orderInfo hides it when the status shows the shipment details are already
     * recorded.
     */
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Refund record id from the "refund_id" extra; it is used by the detail request, the submit
     * request and the progress page address.
     */
    private String refundId = null;
    /**
     * Status from the "refund_status" extra; it is compared as a string, not a number, to choose
     * between editable and locked inputs.
     */
    private String refundStatus = null;

    /**
     * Launch helper; the two extra keys here must match the ones read back in onCreate, or both
     * fields come back null.
     */
    public static void start(Context context, String refundId,String refundStatus) {
        Intent intent = new Intent(context, ReturnInfoReturnedActivity.class);
        intent.putExtra("refund_id", refundId);
        intent.putExtra("refund_status", refundStatus);
        context.startActivity(intent);
    }


    /**
     * Binding must come before any view access, and both extras must be read before orderInfo,
     * whose request and result handling use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_info_returned);
        ButterKnife.bind(this);
        refundId = getIntent().getStringExtra("refund_id");
        refundStatus = getIntent().getStringExtra("refund_status");

        initViews();
        initEvent();
        orderInfo();
    }

    private void initViews() {
        setTitle("退货");
    }

    private void initEvent() {
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Opens the progress log in the in-app web screen, with the refund id and source=1
        // appended as query parameters.
        ivScheduleInfo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.startWebActivity(mContext, "进度详情", "http://h5.shop.example/index.php/M/Order/refund_log?refund_id=" + refundId + "&source=1");
            }
        });
    }

    /**
     * Runs the detail request on the IO scheduler and delivers the result on the main thread,
     * because handleSuccess writes straight into views; the subscription is handed to the base
     * activity's addSubscription.
     */
    private void orderInfo() {

      addSubscription(  OrderOutServer.Builder.getServer().refundInfo(refundId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObjSubscriber<ReturnInfoBean>(mContext) {
                   @Override
                   public void handleSuccess(ReturnInfoBean result) {

                       tvProcessTitle.setText(result.getProcess().getProcess_title());
                       tvStart.setText(result.getProcess().getProcess_tips().getTitle());
                       tvStartText.setText(result.getProcess().getProcess_tips().getRemark());


                       // Adds one step per entry, each marked complete. Index 0 is the first step
                       // and also has its next step complete, the last index is the last step, and
                       // the rest are plain. For example, with three entries i=0, 1 and 2 give
                       // first, middle and last. A one-entry list takes only the first branch.
                       for (int i = 0; i < result.getProcess().getProcess_line().size(); i++) {
                           if (i + 1 == 1) {
                               llAuditContent.addView(createView(result.getProcess().getProcess_line().size(), true, true, true, false, result.getProcess().getProcess_line().get(i)));
                           }
                           else if ((i + 1) == result.getProcess().getProcess_line().size()) {
                               llAuditContent.addView(createView(result.getProcess().getProcess_line().size(), true, false, false, true, result.getProcess().getProcess_line().get(i)));
                           } else {
                               llAuditContent.addView(createView(result.getProcess().getProcess_line().size(), true, false, false, false, result.getProcess().getProcess_line().get(i)));
                           }
                       }


                           ImageLoadUitls.loadImage(ivGoodsImg, result.getGoods_thumb());
                           tvGoodsName.setText(result.getGoods_name());
                           tvPrice.setText(result.getGoods_price());
                           tvPayNum.setText(result.getGoods_num());
                           tvApplyNum.setText(result.getRefund_num());
                           tvNumber.setText(result.getRefund_no());
                           // add_time is turned into display text by DateUtils.stampToStr.
                           tvTime.setText(DateUtils.stampToStr(result.getAdd_time()));
                           tvCopy.setText(result.getRefund_type_cn());
                           // Consignee and phone of the seller's return address share one line,
                           // separated by three spaces.
                           tvShopNamePhone.setText(result.getShop_refund_address().getConsignee() + "   " + result.getShop_refund_address().getPhone());
                           tvShopAddress.setText(result.getShop_refund_address().getAddress());
                           // The amount is shown as received, with a yen sign in front and no
                           // further formatting.
                           tvRefundAmount.setText("￥" + result.getRefund_total());

                           // For statuses "4" to "7" the shipment details count as already
                           // entered. Both inputs are disabled, made unfocusable and stripped of
                           // key listeners, the submit button is removed, and the recorded courier
                           // and tracking number are shown. Any other status leaves the inputs
                           // editable and empty.
                           if (refundStatus.equals("4") || refundStatus.equals("5")|| refundStatus.equals("6") || refundStatus.equals("7")) {
                               etExpressName.setEnabled(false);
                               etExpressName.setFocusable(false);
                               etExpressName.setKeyListener(null);
                               etSingleNumber.setEnabled(false);
                               etSingleNumber.setFocusable(false);
                               etSingleNumber.setKeyListener(null);
                               tvSearch.setVisibility(View.GONE);
                               etExpressName.setText(result.getUser_express());
                               etSingleNumber.setText(result.getUser_tracking_number());
                           }

                   }

                   // Empty: a failed load leaves the layout's default texts, no progress steps and
                   // editable inputs.
                   @Override
                   public void handleFail(String error) {

                   }
               }));
    }



    private void submit() {

        // Both fields must be non-empty; the checks run in order and stop at the first empty one,
        // so no request is sent.
        if (TextViewUtils.isEmptyWithToash(etExpressName)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etSingleNumber)) {
            return;
        }

       // Sends the refund id, courier name and tracking number, with an empty string as the fourth
       // argument.
       addSubscription( OrderInServer.Builder.getServer().refundAddInfo(refundId, TextViewUtils.getText(etExpressName), TextViewUtils.getText(etSingleNumber), "")
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObjSubscriber<Object>(mContext) {
            @Override
            public void handleSuccess(Object o) {
                // Posts payload 10 under REFRENSH_ORDER on the shared RxBus before the dialog
                // appears, so subscribers to that code hear of the change even if the user never
                // confirms.
                RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, 10);
                // The screen closes only when the dialog's OK is pressed.
                new ZQShowView(mContext)
                        .setText("提交成功")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        })
                        .show();
            }
        }));

    }

    /**
     * Builds one step of the progress line. stepCount is the total number of steps.
     * isCurrentComplete and isNextComplete set whether this step and the next one are complete,
     * isFirstStep and isLastStep mark the first and last steps, and text is the label.
     */
    public AuditProgressView createView(int stepCount, boolean isCurrentComplete,
                                        boolean isNextComplete, boolean isFirstStep, boolean isLastStep, String text) {
        // A fresh view is built on each call with this activity as context; the caller adds it to
        // a parent.
        AuditProgressView view = new AuditProgressView(this);
        view.setStepCount(stepCount);
        view.setIsCurrentComplete(isCurrentComplete);
        view.setIsNextComplete(isNextComplete);
        view.setIsFirstStep(isFirstStep);
        view.setIsLastStep(isLastStep);
        view.setText(text);
        return view;
    }
}
