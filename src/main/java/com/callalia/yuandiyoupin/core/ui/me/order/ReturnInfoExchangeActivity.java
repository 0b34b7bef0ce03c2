/*
 * Shows an exchange request's details and lets the user send back the return shipment's courier
 * name, tracking number and a chosen delivery address. start packs refund_id and refund_status
 * into the intent; onCreate reads them, wires the click handlers, then fetches the refund record
 * once through refundInfo and fills the progress steps, goods, request and shop-address views.
 * When refundStatus is "4", "5" or "6.7", the inputs are locked and filled from the server, and
 * both the submit and address-picking paths are shut off. Otherwise a picked address arrives in
 * onActivityResult and is kept in addressBean, and submit sends it with the two texts to
 * refundAddInfo.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.app.Activity;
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
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.me.order.ReturnInfoBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.AuditProgressView;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 换货并且提交单号
public class ReturnInfoExchangeActivity extends BaseActivity {
    @BindView(R.id.tvSearch)
    TextView tvSearch;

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

    @BindView(R.id.tvShopNamePhone)
    TextView tvShopNamePhone;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;

    @BindView(R.id.etExpressName)
    EditText etExpressName;
    @BindView(R.id.etSingleNumber)
    EditText etSingleNumber;

    @BindView(R.id.lyAddress)
    LinearLayout lyAddress;
    @BindView(R.id.tvUserNamePhone)
    TextView tvUserNamePhone;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;



    @BindView(R.id.tvTs)
    TextView tvTs;

    private String refundId = null;
    /**
     * Raw status string compared against "4", "5" and "6.7" in two places, the address click
     * handler and the load result, to decide whether the form is read-only.
     */
    private String refundStatus = null;
    /**
     * Stays null until an address comes back through onActivityResult; submit refuses to send
     * while it is null.
     */
    private AddressBean addressBean = null;

    /**
     * Both extras are read back in onCreate under the same keys, so a key changed here must also
     * change there.
     */
    public static void start(Context context, String refundId, String refundStatus) {
        Intent intent = new Intent(context, ReturnInfoExchangeActivity.class);
        intent.putExtra("refund_id", refundId);
        intent.putExtra("refund_status", refundStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_info_exchange);
        ButterKnife.bind(this);
        // The extras must be read before initData and orderInfo, because the click handlers and
        // the request both use refundId and refundStatus.
        refundId = getIntent().getStringExtra("refund_id");
        refundStatus = getIntent().getStringExtra("refund_status");
        initViews();
        initData();
        orderInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled; a null data intent keeps the previous addressBean and
        // leaves the view unchanged.
        switch (requestCode) {
            case 3:
                if (data != null) {
                    addressBean = (AddressBean) data.getSerializableExtra("address");
                    setAddressView();
                }
                break;
        }

    }

    /**
     * Switches between the empty-address hint tvTs and the filled lyAddress block. When an address
     * is set, it writes consignee and phone separated by three spaces, then the address line.
     */
    private void setAddressView() {
        if (addressBean == null) {
            lyAddress.setVisibility(View.GONE);
            tvTs.setVisibility(View.VISIBLE);

        } else {
            tvTs.setVisibility(View.GONE);
            lyAddress.setVisibility(View.VISIBLE);

            tvUserNamePhone.setText(addressBean.getConsignee() + "   " + addressBean.getPhone());
            tvUserAddress.setText( addressBean.getAddress());
        }
    }

    private void initViews() {
        setTitle("换货");
    }

    private void initData() {
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
        tvAddress.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In the read-only statuses a tap does nothing, so the user address loaded from
                // the server cannot be replaced.
                if (refundStatus.equals("4") || refundStatus.equals("5") || refundStatus.equals("6.7")) {

                } else {
                    AddressActivity.start((Activity) mContext);
                }

            }
        });
        ivScheduleInfo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens an in-app web page titled for progress details, carrying refundId in its
                // query string.
                WebToolsActivity.startWebActivity(mContext, "进度详情", "http://shop.example/index.php/M/Order/refund_log?refund_id=" + refundId + "&source=1");
            }
        });
    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread; the
     * subscription is handed to addSubscription from BaseActivity.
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
                        // Each process_line entry becomes one AuditProgressView appended to
                        // llAuditContent, and every one is marked current-complete. With three
                        // entries, step 1 is flagged first with next-complete true, step 2 is a
                        // plain middle step, and step 3 is flagged last with next-complete false.
                        // With a single entry the step == 1 branch wins, so it is drawn as first
                        // and not as last. An empty list adds nothing.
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
                        tvTime.setText(DateUtils.stampToStr(result.getAdd_time()));

                        tvShopNamePhone.setText(result.getShop_refund_address().getConsignee()+"   "+ result.getShop_refund_address().getPhone());
                        tvShopAddress.setText(result.getShop_refund_address().getAddress());
                        // This is the read-only case. Both EditTexts are disabled, made
                        // unfocusable and stripped of their key listeners, so they only display
                        // the courier and tracking values from the server. The submit button is
                        // hidden, and the user address block is filled from the server record
                        // instead of from addressBean.
                        if (refundStatus.equals("4") || refundStatus.equals("5") || refundStatus.equals("6.7")) {
                            etExpressName.setEnabled(false);
                            etExpressName.setFocusable(false);
                            etExpressName.setKeyListener(null);

                            etSingleNumber.setEnabled(false);
                            etSingleNumber.setFocusable(false);
                            etSingleNumber.setKeyListener(null);

                            tvSearch.setVisibility(View.GONE);
                            etExpressName.setText(result.getUser_express());
                            etSingleNumber.setText(result.getUser_tracking_number());
                            tvTs.setVisibility(View.GONE);
                            lyAddress.setVisibility(View.VISIBLE);
                            tvUserNamePhone.setText(result.getUser_address().getConsignee() + "   " + result.getUser_address().getPhone());
                            // Zip code and address are joined with no separator between them.
                            tvUserAddress.setText(result.getUser_address().getZip_code() + result.getUser_address().getAddress());
                        }
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }

    /**
     * Checks run in a fixed order: courier name, then tracking number, then address. The first one
     * that fails ends the method, so nothing is sent until all three pass.
     */
    private void submit() {
        if (TextViewUtils.isEmptyWithToash(etExpressName)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etSingleNumber)) {
            return;
        }
        if (addressBean == null) {
            ToastUtils.showLongSafe("请选择收货地址");
            return;
        }
        // The refund id, the two trimmed-or-raw texts as returned by TextViewUtils.getText, and
        // the chosen address id are the four values sent.
        addSubscription(OrderInServer.Builder.getServer().refundAddInfo(refundId, TextViewUtils.getText(etExpressName), TextViewUtils.getText(etSingleNumber), addressBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // Posts the REFRENSH_ORDER code with value 10 on the RxBus before showing
                        // the dialog, so order-list subscribers can reload. The activity finishes
                        // only when the user confirms the dialog.
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER,10);
                        new ZQShowView(mContext).setText("提交成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }

    /**
     * Builds one progress step. stepCount is the total number of entries and is passed unchanged
     * to every step, while the flags set the step's position and completion state.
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
