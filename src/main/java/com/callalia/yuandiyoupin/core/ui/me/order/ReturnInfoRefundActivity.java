/*
 * Shows a refund request without any editing. start passes refund_id; onCreate reads it, sets the
 * title and the progress-detail link, then calls refundInfo once and fills the progress steps,
 * goods, request details and refund total from the result. Nothing here sends data back to the
 * server, and the screen has no address or courier inputs.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.me.order.ReturnInfoBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.utils.AuditProgressView;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//退款
public class ReturnInfoRefundActivity extends BaseActivity {

    @BindView(R.id.tvProcessTitle)
    TextView tvProcessTitle;
    @BindView(R.id.ivScheduleInfo)
    ImageView ivScheduleInfo;
    @BindView(R.id.llAuditContent)
    LinearLayout llAuditContent;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartText)
    TextView tvStartText;

    @BindView(R.id.ivGoodsImg)
    ImageView ivGoodsImg;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPayNum)
    TextView tvPayNum;
    @BindView(R.id.tvApplyNum)
    TextView tvApplyNum;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRefundAmount)
    TextView tvRefundAmount;

    /**
     * Read from the refund_id extra in onCreate. It is used both for the refundInfo request and
     * for the progress-detail link.
     */
    private String refundId = null;

    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, ReturnInfoRefundActivity.class);
        intent.putExtra("refund_id", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_info_refund);
        ButterKnife.bind(this);
        // Read before initData and orderInfo, because both use it.
        refundId = getIntent().getStringExtra("refund_id");
        initViews();
        initData();
        orderInfo();
    }

    private void initViews() {
        setTitle("退款");
    }

    private void initData() {
        ivScheduleInfo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens an in-app web page for the progress details, carrying refundId in its
                // query string.
                WebToolsActivity.startWebActivity(mContext, "进度详情", "http://shop.example/index.php/M/Order/refund_log?refund_id=" + refundId + "&source=1");
            }
        });
    }

    /**
     * The request runs on the IO scheduler and updates views on the main thread. handleFail does
     * nothing, so on failure the layout keeps its default content.
     */
    private void orderInfo() {
        addSubscription(OrderOutServer.Builder.getServer().refundInfo(refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ReturnInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(ReturnInfoBean result) {
                        tvProcessTitle.setText(result.getProcess().getProcess_title());
                        tvStart.setText(result.getProcess().getProcess_tips().getTitle());
                        tvStartText.setText(result.getProcess().getProcess_tips().getRemark());
                        // Steps are laid out by position. The first entry is flagged first with
                        // next-complete true, the last entry is flagged last, and the rest are
                        // plain; all are marked current-complete. With one entry only the
                        // first-step branch runs, and with none nothing is added.
                        for (int i = 0; i < result.getProcess().getProcess_line().size(); i++) {
                            int step = i + 1;
                            if (step == 1) {
                                llAuditContent.addView(createView(result.getProcess().getProcess_line().size(), true, true, true, false, result.getProcess().getProcess_line().get(i)));
                            } else if (step == result.getProcess().getProcess_line().size()) {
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

                        tvCopy.setText(result.getRefund_type_cn());
                        tvNumber.setText(result.getRefund_no());
                        // add_time is turned into a display string by DateUtils.stampToStr.
                        tvTime.setText(DateUtils.stampToStr(result.getAdd_time()));
                        // The total is shown as received from the server, prefixed with the yuan
                        // sign and with no number formatting.
                        tvRefundAmount.setText("￥"+result.getRefund_total());

                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }

    /**
     * Creates one step view for llAuditContent; every step receives the same total stepCount, and
     * the flags set its position and completion state.
     */
    public AuditProgressView createView(int stepCount, boolean isCurrentComplete, boolean isNextComplete, boolean isFirstStep, boolean isLastStep, String text) {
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
