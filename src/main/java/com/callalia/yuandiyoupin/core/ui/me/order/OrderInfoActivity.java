/*
 * Shows one order's details and lets the user act on it according to its status. start passes the
 * order id as an extra that onCreate reads. onResume then clears the goods list and calls
 * loadOrderInfo, whose success handler fills the views and stores status, order_type, price and
 * express_url. The two bottom buttons and the event-bus handlers read those stored fields, so they
 * act on the last successful load. Order actions call the server, post REFRENSH_ORDER with the
 * current status on success, and then either close the screen or reload it in place.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.OrderInfoAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderInfoBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.buy.PlacePayActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills the fields below, so they are null before that call.
     */
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * loadOrderInfo hides ly1 and ly2 only for unpaid orders (status "0"), and no other branch
     * changes them.
     */
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llOrderNode)
    LinearLayout llOrderNode;
    @BindView(R.id.tvOrderNode)
    TextView tvOrderNode;
    /**
     * tv1 and tv2 are the two action buttons. Their labels, visibility and click behaviour all
     * depend on the stored status.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvPayMethod)
    TextView tvPayMethod;

    /**
     * Launches the screen for one order. The id travels under the "order_id" key, which onCreate
     * reads back.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderInfoActivity.class);
        starter.putExtra("order_id", orderId);
        context.startActivity(starter);
    }

    /**
     * orderId comes from the launching intent. The other four are copied from each successful
     * orderDetail response and stay null until then, so the click handlers test status for null
     * first.
     */
    private String orderId = null;
    private String status = null;
    private String price = null;
    private String order_type;
    private String express_url = null;

    /**
     * Created in initData. loadOrderInfo appends to its data, so every reload clears it first.
     */
    private OrderInfoAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Binding must come before initViews and initData, which use the bound views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        // initData creates the adapter that onResume and the bus handlers rely on. The first load
        // happens in onResume, which always follows onCreate.
        initViews();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before reloading prevents duplicate rows, because the success handler adds
        // goods rather than replacing them. This runs on every return to the screen, for example
        // after paying or reviewing.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        loadOrderInfo();
    }

    private void initViews() {
        setTitle("订单详情");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new OrderInfoAdapter();
        listContent.setAdapter(adapter);
        // Each bus subscription is registered through addSubscription. Handlers are observed on
        // the main thread because they touch views and start activities.
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRENSH_ORDER_INFO, Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        LogUtils.e("刷新订单详情");
                        // This is the same clear-then-load sequence as onResume.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        loadOrderInfo();
                    }
                }));
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.TO_EVALUATE, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String goodsId) {
                        LogUtils.e("去评价"+goodsId);
                        // Passes the goods id from the event with flag "0". The whole-order review
                        // from tv2 instead passes "0" as the goods id and flag "1".
                        OrderCommentActivity.start(mContext, goodsId,orderId,"0");
                    }
                }));
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.CONFIRM_RECEIPT, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String goodsId) {
                        LogUtils.e("确认收货"+goodsId);
                        // Confirms receipt of one item. Unlike confirmShipping, it reloads this
                        // screen instead of closing it.
                        goodsConfirmShipping(goodsId.toString());
                    }
                }));
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.VIEW_LOG_ISTICS, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String trackingNumber) {

                        // The tracking number goes to the clipboard and a toast confirms it. After
                        // a 1500 ms delay the tracking page opens with express_url from the last
                        // successful load, which is null if no load has succeeded.
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        clipboard.setText(trackingNumber);
                        ToastUtils.showLongSafe("物流编号已复制");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WebToolsActivity.startWebActivity(mContext,"物流信息",express_url);
                            }



                        }, 1500);

                    }
                }));
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.AFTER_SALE, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String orderGoodsId) {
                        LogUtils.e("申请售后"+orderGoodsId);
                        // Opens after-sale for the single order-goods id carried by the event.
                        AfterSaleActivity.start(mContext, orderGoodsId);
                    }
                }));
    }

    private void initEvent() {
        tv1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // status is set only by a successful loadOrderInfo; until then the tap does
                // nothing. Other status values do nothing.
                if (status == null) {
                    return;
                }
                switch (status) {
                    case "0":
                        //取消订单
                        cancelOrder();
                        break;
                    case "3":
                    case "4":
                        // 删除订单
                        deleteOrder();
                        break;
                }
            }
        });

        // Mirrors the labels loadOrderInfo sets on tv2: pay for "0", confirm receipt for "2",
        // review for "3".
        tv2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (status == null) {
                    return;
                }
                switch (status) {
                    case "0":
                        //去付款
                        MakeOrderBean bean = new MakeOrderBean();
                        bean.setOrder_id(orderId);
                        bean.setTotal_commodity_price(price);
                        PlacePayActivity.start(mContext, bean,"0","0");
                        break;
                    case "2":
                        //确认收货
                        confirmShipping();
                        break;
                    case "3":
                        //去评价
                        if (!order_type.equals("0")) {
                            OrderCommentActivity.start(mContext, "0", orderId,"1");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches the order detail and fills the whole screen. Goods are appended to the adapter, so
     * every caller clears it first.
     */
    private void loadOrderInfo() {
        addSubscription(OrderOutServer.Builder.getServer()
                .orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OrderInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(OrderInfoBean result) {
                        // Only order_type "2" shows the order-node row; any other type hides it.
                        if (result.getOrder().getOrder_type().equals("2")) {
                            llOrderNode.setVisibility(View.VISIBLE);
                            tvOrderNode.setText(result.getOrder().getOrder_node());
                        } else {
                            llOrderNode.setVisibility(View.GONE);
                        }
                        adapter.addData(result.getGoods_list());
                        express_url = result.getExpress_url();
                        // These fields feed the button and bus handlers. Later taps use them even
                        // when the views were set from an older response.
                        status = result.getOrder().getOrder_status();
                        order_type = result.getOrder().getOrder_type();
                        // Visibility set here carries over to later reloads. Only the "3" branch
                        // sets tv1 and tv2 back to VISIBLE.
                        switch (status) {
                            case "0":
                                tvOrderStatus.setText("等待付款");
                                tv1.setText("取消订单");
                                tv2.setText("去付款");
                                ly1.setVisibility(View.GONE);
                                ly2.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvOrderStatus.setText("等待发货");
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                break;
                            case "-2":
                                tvOrderStatus.setText("部分商品已发货");
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                break;
                            case "-3":
                                tvOrderStatus.setText("部分商品已收货");
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvOrderStatus.setText("卖家已发货");
                                tv1.setVisibility(View.GONE);
                                tv2.setText("确认收货");
                                break;
                            // tv2 is hidden here unless order_type is not "0", which matches the
                            // review check in the tv2 handler.
                            case "3":
                                tvOrderStatus.setText("已完成");
                                tv1.setText("删除订单");
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.GONE);
                                if (!order_type.equals("0")) {
                                    tv2.setVisibility(View.VISIBLE);
                                    tv2.setText("去评价");
                                }
                                break;
                            case "4":
                                tvOrderStatus.setText("已取消");
                                tv1.setText("删除订单");
                                tv2.setVisibility(View.GONE);
                                break;
                            // No status label is set for "5", so tvOrderStatus keeps its layout
                            // text or the text from an earlier load.
                            case "5":
                                tv2.setVisibility(View.GONE);
                                break;
                        }

                        tvOrderSn.setText(result.getOrder().getOrder_no());
                        tvOrderTime.setText(DateUtils.stampToStr(result.getOrder().getAdd_time()));
                        // Payment types other than these four leave tvPayMethod unchanged.
                        if (result.getOrder().getPayment_type().equals("yepay")){
                            tvPayMethod.setText("幸福积分");
                        }else if (result.getOrder().getPayment_type().equals("wxpay")){
                            tvPayMethod.setText("微信支付");
                        }else if (result.getOrder().getPayment_type().equals("alipay")){
                            tvPayMethod.setText("支付宝支付");
                        }else  if (result.getOrder().getPayment_type().equals("shoppay")){
                            tvPayMethod.setText("商家货款");
                        }
                        tvPayTime.setText(DateUtils.stampToStr(result.getOrder().getPay_time()));
                        tvName.setText(result.getOrder().getConsignee());
                        tvPhone.setText(result.getOrder().getPhone());
                        tvAddress.setText("地址：" + result.getOrder().getAddress());
                        // The goods subtotal is the order total minus the freight. A total of
                        // "105.50" with a fee of "5.50" gives 100.0, shown as "￥100.00". Both
                        // strings must parse as numbers.
                        double d=Double.parseDouble(result.getOrder().getTotal_commodity_price())-Double.parseDouble(result.getOrder().getTotal_express_fee());
                        tvTotalPrice.setText("￥" +doubleToString(d));
                        // Freight and the headline price are shown exactly as the server sent
                        // them, without reformatting.
                        tvFreight.setText("+￥" +result.getOrder().getTotal_express_fee());
                        // price is what the pay button passes on to PlacePayActivity.
                        price = result.getOrder().getTotal_commodity_price();
                        tvPrice.setText(result.getOrder().getTotal_commodity_price());

                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the list is only refreshed, so a list cleared before the call
                        // stays empty.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
    /**
     * Formats with exactly two decimals: 3 gives "3.00" and 12.5 gives "12.50". DecimalFormat's
     * default half-even rounding turns 0.125 into "0.12".
     */
    public static String  doubleToString(double num){
        //使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Cancels the order. On success it posts REFRENSH_ORDER with the status as it was before
        // cancelling, then closes the screen.
        addSubscription(OrderInServer.Builder.getServer()
                .cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // Integer.valueOf parses the stored status string, so "0" becomes 0.
                        // Status must therefore be set and numeric here.
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, Integer.valueOf(status));
                        ToastUtils.showShortSafe("取消成功！");
                        finish();
                    }
                }));
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Deletes the order, which is reachable for status "3" or "4". It then notifies listeners
        // with that status and closes.
        addSubscription(OrderInServer.Builder.getServer()
                .deleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, Integer.valueOf(status));
                        ToastUtils.showShortSafe("删除成功！");
                        finish();
                    }

                }));
    }

    /**
     * 确认收货
     */
    private void confirmShipping() {
        // Confirms receipt of the whole order (status "2"), notifies listeners and closes the
        // screen.
        addSubscription(OrderInServer.Builder.getServer()
                .takeDelivery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, Integer.valueOf(status));
                        ToastUtils.showShortSafe("确认成功！");
                        finish();
                    }



                }));
    }
    /**
     * Confirms receipt of one goods item, then stays on screen and reloads so the new status and
     * buttons appear.
     */
    private void goodsConfirmShipping(String goodsId) {
        LogUtils.e("goodsId"+goodsId);
        LogUtils.e("orderId"+orderId);
        addSubscription(OrderInServer.Builder.getServer()
                .goodsTakeDelivery(orderId,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, Integer.valueOf(status));
                        ToastUtils.showShortSafe("确认成功！");
                        // Clears before reloading, as in onResume, because loadOrderInfo appends.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        loadOrderInfo();
                    }



                }));
    }
}
