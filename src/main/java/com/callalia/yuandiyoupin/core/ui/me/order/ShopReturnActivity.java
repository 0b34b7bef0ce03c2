/*
 * Shows a return request in which the seller has shipped goods back, with the seller's courier and
 * tracking number, and lets the user confirm receipt. The view fields carry no annotations;
 * ButterKnife.bind finds the companion ShopReturnActivity_ViewBinding class by name and fills
 * them. onCreate reads the refund id and status, then orderInfo fetches the refund record, builds
 * the progress line and fills the goods, address and shipment views. The confirm button shows only
 * for status "6". Confirming sends the refund id, broadcasts a refresh event and closes the screen
 * on the success dialog's OK.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopReturnActivity extends BaseActivity {
    // Bound by ShopReturnActivity_ViewBinding
    TextView tvProcessTitle;
    TextView tvStart;
    LinearLayout llAuditContent;
    TextView tvStartText;
    ImageView ivScheduleInfo;
    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvPrice;
    TextView tvPayNum;
    TextView tvApplyNum;
    TextView tvNumber;
    TextView tvTime;
    TextView tvCopy;
    /**
     * Seller's courier and tracking number, shown read-only; the copy button copies the tracking
     * number.
     */
    TextView tvExpressName;
    TextView tvSingleSumber;
    /**
     * Consignee and phone of the refund record's shop return address, filled as one line.
     */
    TextView tvUserNamePhoto;
    TextView userAddress;
    TextView tvCopyNumber;
    /**
     * Confirm-receipt button; orderInfo sets its visibility from refundStatus after the load.
     */
    TextView tvSearch;
    /**
     * Status from the "refund_status" extra; only the string "6" enables confirming.
     */
    private String refundStatus = null;
    private String refundId = null;
    /**
     * Launch helper; the extra keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String refundid,String refundStatus) {
        Intent intent = new Intent(context, ShopReturnActivity.class);
        intent.putExtra("refund_id",refundid);
        intent.putExtra("refund_status", refundStatus);
        context.startActivity(intent);
    }


    /**
     * Binding must come before any view access, and both extras must be read before orderInfo uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_return);
        ButterKnife.bind(this);
        refundId = getIntent().getStringExtra("refund_id");
        refundStatus = getIntent().getStringExtra("refund_status");
        initViews();
        initEvent();
        orderInfo();
    }

    private void initViews() {
        setTitle("商家已发货");
    }


    private void initEvent() {

        // Copies whatever the tracking-number view shows at click time, so before the detail load
        // finishes it copies the layout's default text; a long toast follows.
        tvCopyNumber.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ClipboardManager cbmanager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cbmanager.setText(tvSingleSumber.getText());
                ToastUtils.showLongSafe("复制成功!");
            }
        });
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }

        });
        ivScheduleInfo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the same progress log page as the return screen, keyed by refund id with
                // source=1.
                WebToolsActivity.startWebActivity(mContext, "进度详情", "http://h5.shop.example/index.php/M/Order/refund_log?refund_id=" + refundId + "&source=1");
            }
        });
    }

    private void orderInfo() {

       // Request on the IO scheduler, result on the main thread, because handleSuccess writes into
       // views.
       addSubscription( OrderOutServer.Builder.getServer().refundInfo(refundId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObjSubscriber<ReturnInfoBean>(mContext) {
                   @Override
                   public void handleSuccess(ReturnInfoBean result) {

                       tvProcessTitle.setText(result.getProcess().getProcess_title());
                       tvStart.setText(result.getProcess().getProcess_tips().getTitle());
                       tvStartText.setText(result.getProcess().getProcess_tips().getRemark());


                       // Same step layout as the return screen: index 0 is first with its next
                       // step complete, the last index is last, and the rest are plain, all marked
                       // complete.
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
                       tvTime.setText(DateUtils.stampToStr(result.getAdd_time()));
                       tvCopy.setText(result.getRefund_type_cn());
                       tvUserNamePhoto.setText(result.getShop_refund_address().getConsignee() + "   " + result.getShop_refund_address().getPhone());
                       userAddress.setText(result.getShop_refund_address().getAddress());
                       // Here the seller's shipment details are shown, not the user's.
                       tvExpressName.setText(result.getShop_express());
                       tvSingleSumber.setText(result.getShop_tracking_number());

                       // Only status "6" shows the confirm button; every other value hides it,
                       // whatever the layout default.
                       if (refundStatus.equals("6")){
                           tvSearch.setVisibility(View.VISIBLE);
                       }else{
                           tvSearch.setVisibility(View.GONE);
                       }

                   }

                   // Empty: a failed load leaves default texts, no progress steps and the button
                   // in its layout state.
                   @Override
                   public void handleFail(String error) {

                   }
               }));
    }



    private void submit() {

       // Confirms receipt with only the refund id; nothing is read from the screen and no input
       // check is needed.
       addSubscription( OrderInServer.Builder.getServer().refundGoodsConfirm(refundId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObjSubscriber<Object>(mContext) {
            @Override
            public void handleSuccess(Object o) {
                // Posts payload 10 under REFRENSH_ORDER before the dialog, so the event goes out
                // even if the user never presses OK, which is what closes the screen.
                RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, 10);
                new ZQShowView(mContext)
                        .setText("收货成功")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
            }
        }));


    }

    public AuditProgressView createView(int stepCount, boolean isCurrentComplete,
                                        boolean isNextComplete, boolean isFirstStep, boolean isLastStep, String text) {
        // A fresh view is built on each call with this activity as context; the caller adds it to
        // the container.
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
