/*
 * Lets a shop pick a courier and enter a tracking number for one order, then submits the shipment.
 * start puts the order id in the intent, and onCreate reads it back. Through initview, onCreate
 * also fetches the courier list from OrderOutServer in the background. Tapping the courier field
 * opens a single-choice picker over that list and records the pick in selExpress and in the field
 * text. Tapping submit checks both fields, posts the order id, courier id and tracking number
 * through OrderInServer, and on success shows the server's result in a dialog whose OK closes the
 * screen.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.near.IndustryBean;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryActivity extends BaseActivity {


    @BindView(R.id.et_shop_name)
    EditText etTrackingNumber;
    @BindView(R.id.tv_sel_fu_bl)
    TextView tvSelExpress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null until onCreate reads the "order_id" extra; if the starter left the extra out it stays
     * null and is sent as is.
     */
    private String orderId = null;

    /**
     * The order id travels under the "order_id" key, the same key onCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, DeliveryActivity.class);
        starter.putExtra("order_id", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        // The annotated view fields are null until this bind runs, so it must come before anything
        // that touches them.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");

        initview();
    }

    private void initview() {
        setTitle("发货");
        loadexpress();
    }

    /**
     * Null until the courier request succeeds; each success replaces the whole list.
     */
    private List<IndustryBean> expressList;

    private void popSelexpress() {
        // If the picker opens before the courier request has returned, or after it failed, it gets
        // an empty list instead of null.
        if (expressList == null)
            expressList = new ArrayList<>();
        // The current selExpress is passed as the preselected item, so reopening the picker starts
        // at the last pick; on first opening it is null.
        AddressSelUtils.singlePicker(this, expressList, selExpress, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                selExpress = item;
                tvSelExpress.setText(item.toString());
            }
        });
    }

    /**
     * The courier last chosen in the picker; getDelivery sends its id as express_id.
     */
    private IndustryBean selExpress;

    private void loadexpress() {
        // The request runs on the io scheduler, and the result is delivered on the main thread, so
        // expressList is written only on the UI thread.
        addSubscription(OrderOutServer.Builder.getServer()
                .getExpress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<IndustryBean>(mContext) {

                    @Override
                    public void handleSuccess(List<IndustryBean> list) {
                        expressList = list;
                    }
                }));
    }

    @OnClick({R.id.tv_sel_fu_bl, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_fu_bl:
                popSelexpress();
                break;
            case R.id.tv_submit:
                getDelivery();
                break;
        }
    }

    private void getDelivery() {

        // Returns early when the check reports an empty field; the courier check looks at the
        // label text that the picker sets.
        if (TextViewUtils.isEmptyWithToash(etTrackingNumber, tvSelExpress)) return;

        // The map holds exactly three entries: order_id, express_id and tracking_number.
        Map<String, String> maps = new HashMap<>(8);
        maps.put("order_id", orderId);
        maps.put("express_id", selExpress.getId());
        maps.put("tracking_number", TextViewUtils.getText(etTrackingNumber));
        LogUtils.e("order_id" + orderId);
        LogUtils.e("express_id" + selExpress.getId());
        LogUtils.e("tracking_number" + TextViewUtils.getText(etTrackingNumber));
        addSubscription(OrderInServer.Builder.getServer()
                .getDelivery(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handSuccessResult(BaseObjResult<Object> baseResult) {
                        // The base handling runs first, then the dialog is shown.
                        super.handSuccessResult(baseResult);
                        new ZQShowView(mContext)
                                .setText(baseResult.getResult() + "")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The screen closes only after the user confirms the
                                        // dialog.
                                        finish();
                                    }
                                })
                                .show();

                    }

                    // Left empty because success is handled by the dialog in handSuccessResult.
                    @Override
                    public void handleSuccess(Object result) {


                    }
                }));

    }
}
