/*
 * Shows the details of one refund request: a progress header, a row of step views built from the
 * process line, the goods and refund fields, and a horizontal image list. start passes the refund
 * id as the "refund_id" extra, and onCreate reads it, binds views, sets up the list and the click
 * handler, then fetches the details once through refundInfo. On success the views are filled in. A
 * tap on the schedule icon opens a web page of the refund log for the same id.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.ReturnInfoAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.order.ReturnInfoBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.utils.AuditProgressView;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnInfoActivity extends BaseActivity {

    ImageView ivScheduleInfo;
    TextView tvProcessTitle;
    TextView tvStart;
    TextView tvStartText;
    LinearLayout llAuditContent;
    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvPrice;
    TextView tvPayNum;
    TextView tvApplyNum;
    TextView tvCopy;
    TextView tvContent;
    TextView tvNumber;
    TextView tvTime;
    RecyclerView listImg;
    private ReturnInfoAdapter adapter = null;
    /**
     * Id read from the start intent. It is used by the info request and by the progress-page link.
     */
    private String refundId = null;

    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, ReturnInfoActivity.class);
        // The key must match the one onCreate reads back.
        intent.putExtra("refund_id", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_info);
        // Binds after setContentView so that the views exist. refundId is read before orderInfo,
        // which sends it.
        ButterKnife.bind(this);
        this.refundId = getIntent().getStringExtra("refund_id");
        initViews();
        initData();
        orderInfo();
    }

    private void initViews() {
        setTitle("客服审核");
        // Images scroll horizontally in one row.
        listImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        adapter = new ReturnInfoAdapter();
        listImg.setAdapter(adapter);
        ivScheduleInfo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // refundId is read at tap time and appended to the query as is, followed by a
                // source parameter.
                WebToolsActivity.startWebActivity(mContext, "进度详情", "http://shop.example/index.php/M/Order/refund_log?refund_id=" + refundId + "&source=1");
            }
        });
    }

    private void orderInfo() {
        addSubscription(
                OrderOutServer.Builder.getServer()
                        .refundInfo(refundId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<ReturnInfoBean>(mContext) {
                            @Override
                            public void handleSuccess(ReturnInfoBean result) {
                                tvProcessTitle.setText(result.getProcess().getProcess_title());
                                tvStart.setText(result.getProcess().getProcess_tips().getTitle());
                                tvStartText.setText(result.getProcess().getProcess_tips().getRemark());
                                // Builds one step view per process_line entry, each marked
                                // current-complete. The first entry also gets isNextComplete and
                                // isFirstStep, the last gets isLastStep, and the rest get neither,
                                // so three entries give first, middle, last. A single entry
                                // matches only the first branch, so it is not marked last. Views
                                // are appended to llAuditContent without clearing it, and
                                // orderInfo runs once per onCreate.
                                for (int i = 0; i < result.getProcess().getProcess_line().size(); i++) {
                                    if (i + 1 == 1) {
                                        llAuditContent.addView(createView(result.getProcess().getProcess_line().size(), true, true, true, false, result.getProcess().getProcess_line().get(i)));
                                    } else if (i + 1 == result.getProcess().getProcess_line().size()) {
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
                                tvContent.setText(result.getRefund_description());
                                tvNumber.setText(result.getRefund_no());
                                // add_time is turned into display text by DateUtils.stampToStr.
                                tvTime.setText(DateUtils.stampToStr(result.getAdd_time()));
                            }

                            @Override
                            public void handleFail(String msg) {

                            }
                        })
        );
    }

    /**
     * Creates a step view from the given flags and label without attaching it, and the caller adds
     * it to llAuditContent.
     */
    public AuditProgressView createView(int stepCount, boolean isCurrentComplete, boolean isNextComplete, boolean isFirstStep, boolean isLastStep, String text) {
        AuditProgressView view = new AuditProgressView(ReturnInfoActivity.this);
        view.setStepCount(stepCount);
        view.setIsCurrentComplete(isCurrentComplete);
        view.setIsNextComplete(isNextComplete);
        view.setIsFirstStep(isFirstStep);
        view.setIsLastStep(isLastStep);
        view.setText(text);
        return view;
    }
}
