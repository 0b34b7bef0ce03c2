/*
 * Shows the order confirmation and submits it. start packs the buy info and the goods, type and
 * group ids into the intent. onCreate binds the views, and initViews reads those extras back and
 * fills the list and prices. loadAddress then fetches the user's addresses in the background. The
 * address field is the state these steps share: loadAddress or a pick from the address screen sets
 * it through showAddress, and the submit click does nothing but show a toast until it is set, then
 * sends the stored extras with the address id to makeOrder.
 */
package com.callalia.yuandiyoupin.core.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.http.server.AddressOutServer;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.oldadapter.buy.PlaceOrderGroupAdapter;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;
import com.callalia.yuandiyoupin.utils.Spannable;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order confirmation: the goods grouped by shop, the freight and total from getBuyInfo, and the
 * delivery address (the default one until the user picks another). Submitting creates the order
 * and opens PlacePayActivity for it.
 */
public class PlaceOrderActivity extends BaseActivity {

    @BindView(R.id.list_order)
    RecyclerView listOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_yhq_name)
    TextView tvYhqName;
    @BindView(R.id.tv_manjian_name)
    TextView tvManjianName;
    @BindView(R.id.ly_yhq)
    LinearLayout lyYhq;
    @BindView(R.id.ly_mj)
    LinearLayout lyMj;
    @BindView(R.id.tv_zt)
    LinearLayout tvZt;
    @BindView(R.id.tv_picksite)
    TextView tvPicksite;
    /**
     * PlaceOrderActivity_ViewBinding does not bind it, so it is looked up by id.
     */
    private TextView tvAddress;

    private BuyInfoResultBean buyInfo;
    /**
     * goods, type and groupOrderId are copied from the intent in initViews and sent unchanged as
     * makeOrder parameters when the order is submitted.
     */
    private String goods;
    private String type;
    private String groupOrderId;
    /**
     * Null until an address is chosen; showAddress is the only place it is set, and onViewClicked
     * refuses to submit while it is null.
     */
    private AddressBean address;

    /**
     * goods is the goods JSON that getBuyInfo was called with; type is the buy type / goods kind
     * ("0" normal, "1" group, "2" flash); groupOrderId is the group joined, "" or "0" for none.
     */
    public static void start(Context context, BuyInfoResultBean buyInfo, String goods, String type, String groupOrderId) {
        // These keys must match the getStringExtra and getSerializableExtra calls in initViews; a
        // mismatch leaves the matching field null there.
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("buyInfo", buyInfo);
        intent.putExtra("goods", goods);
        intent.putExtra("type", type);
        intent.putExtra("group_order_id", groupOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        setTitle("确认订单");
        // initViews must run before loadAddress, because it looks up tvAddress, which showAddress
        // writes when the address list arrives.
        initViews();
        loadAddress();
    }

    private void initViews() {
        // buyInfo is used below without a null check, so the activity must be started with the
        // buyInfo extra, as start does.
        buyInfo = getSerializableExtra("buyInfo");
        goods = getIntent().getStringExtra("goods");
        type = getIntent().getStringExtra("type");
        groupOrderId = getIntent().getStringExtra("group_order_id");

        listOrder.setLayoutManager(new LinearLayoutManager(mContext));
        PlaceOrderGroupAdapter adapter = new PlaceOrderGroupAdapter();
        listOrder.setAdapter(adapter);
        // A null goods list leaves the adapter empty rather than failing.
        if (buyInfo.getGoods() != null) {
            adapter.addData(buyInfo.getGoods());
        }
        // total_commodity_price already includes the freight.
        tvYunfei.setText("￥" + buyInfo.getTotal_express_fee());
        tvMoney.setText(Spannable.changTVsize(buyInfo.getTotal_commodity_price()));
        // The buy info carries no coupons, discounts or pick-up points, so those rows stay hidden.
        lyYhq.setVisibility(View.GONE);
        lyMj.setVisibility(View.GONE);
        tvZt.setVisibility(View.GONE);

        // Tapping the address opens the address list; the chosen address comes back through
        // onActivityResult.
        tvAddress = findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressActivity.start(PlaceOrderActivity.this);
            }
        });
    }

    /**
     * Preselects the default address, or the first one when none is marked default.
     */
    private void loadAddress() {
        // The request runs on an io thread and its result is delivered on the main thread, so
        // handleSuccess may update tvAddress directly.
        addSubscription(AddressOutServer.Builder.getServer().address()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<AddressBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AddressBean> list) {
                        // If the user already picked an address before this reply arrived, that
                        // pick is kept. An empty or null list sets no address, so submit will ask
                        // for one.
                        if (address != null || list == null || list.isEmpty()) return;
                        AddressBean sel = list.get(0);
                        for (AddressBean bean : list) {
                            // The loop does not stop at the first match, so the last entry marked
                            // default wins. For example, flags 0, 1, 1 select the third entry, and
                            // flags 0, 0 keep the first.
                            if ("1".equals(bean.getIs_default())) sel = bean;
                        }
                        showAddress(sel);
                    }
                }));
    }

    private void showAddress(AddressBean bean) {
        address = bean;
        // Name and phone go on the first line. Province, city, district and street are joined with
        // no separator on the second. bean must be non-null.
        tvAddress.setText(bean.getConsignee() + "  " + bean.getPhone() + "\n" + bean.getProvince_name()
                + bean.getCity_name() + bean.getDistrict_name() + bean.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code AddressActivity.start uses.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            showAddress((AddressBean) data.getSerializableExtra("address"));
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (address == null) {
            ToastUtils.showShortSafe("请选择收货地址");
            return;
        }
        // All four values go to makeOrder as strings; address_id comes from whichever address is
        // currently shown.
        Map<String, String> map = new HashMap<>();
        map.put("goods", goods);
        map.put("address_id", address.getId());
        map.put("buy_type", type);
        map.put("group_order_id", groupOrderId);
        addSubscription(OrderInServer.Builder.getServer().makeOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MakeOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(MakeOrderBean result) {
                        // Type "1" makes the pay screen open the order list when payment ends.
                        PlacePayActivity.start(mContext, result, type, "1");
                        // Finishing removes this screen from the back stack, so backing out of the
                        // pay screen does not return to a confirmation for an order already
                        // created.
                        finish();
                    }
                }));
    }
}
