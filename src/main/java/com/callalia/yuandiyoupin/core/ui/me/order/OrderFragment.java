/*
 * Shows one tab of the user's order list, chosen by the status passed to newInstance, with
 * pull-to-refresh and paged loading. Views are bound in onCreateView, and then onActivityCreated
 * reads status and wires the adapter and listeners. Every resume, pull-down refresh or
 * REFRENSH_ORDER event on RxBus clears the rows and reloads from page 1. Row buttons act on the
 * order's order_status string: cancel or pay for 0, confirm receipt for 2, and delete for 3 or 4.
 * Each cancel, delete or confirm waits for a confirmation dialog. After a successful server call
 * the row is removed locally, and this tab's status is posted as a REFRENSH_ORDER event so
 * listening lists reload.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.OrderAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderResultBean;
import com.callalia.yuandiyoupin.core.ui.buy.PlacePayActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.list_content) RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Tab filter read from the arguments. It is sent with every orderList request and is the
     * payload of every refresh event this fragment posts.
     */
    private int status;
    /**
     * Next page to request. It is reset to 1 before each full reload and set to one past the last
     * loaded page by loadOrderList.
     */
    private int page = 1;
    private int max_page;
    Unbinder unbinder;

    private OrderAdapter orderAdapter;

    /**
     * Status travels in the arguments bundle, so Android keeps it when it recreates the fragment
     * from saved state.
     */
    public static OrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status" , status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //Fragment生命周期中获取参数
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        status = getArguments().getInt("status");

        // initData must run before initEvent, because initEvent registers listeners on
        // orderAdapter. The views are already bound, since onCreateView runs before this callback.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears and redraws at once, so rows shown before the pause disappear while page 1 loads.
        if (orderAdapter != null) {
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
        }
        page=1;
        //网络请求
        loadOrderList();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as in onResume: empty the rows, return to page 1 and reload.
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                page=1;
                loadOrderList();
            }
        });

        orderAdapter.setOnItemChildClickListener(this);
        // Reloads on every REFRENSH_ORDER event and ignores the Integer payload. So a post from
        // any tab, or the value 3 from OrderCommentActivity, reloads this tab too. Events are
        // handled on the main thread, where the adapter may be changed.
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRENSH_ORDER, Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer orderStatus) {
                        orderAdapter.getData().clear();
                        orderAdapter.notifyDataSetChanged();
                        page=1;
                        loadOrderList();
                    }
                }));

        orderAdapter.setOnEditBtnClickListener(new OrderAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick(int position) {
                // Returns early on an empty list; otherwise the order at position opens in
                // OrderInfoActivity by its id.
                if (orderAdapter.getData().size()<=0){
                    return;
                }
                OrderInfoActivity.start(mContext,orderAdapter.getData().get(position).getId());
            }
        });
    }

    private void initData() {
        orderAdapter = new OrderAdapter();
        listContent.setAdapter(orderAdapter);

    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class's onCreateView, which returns the view; the Unbinder
        // is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //item中子部控件点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter , View view , final int position) {
        //无数据时返回
        if (orderAdapter.getData().size() <= 0) {
            return;
        }
        // The action depends on both the tapped child and the order_status string. Combinations
        // not listed, such as tv_1 on status 2, do nothing.
        switch (view.getId()) {
            case R.id.ly_1://进入详情
                OrderInfoActivity.start(mContext,orderAdapter.getData().get(position).getId());
                break;
            case R.id.tv_1://撤销订单
//未付款状态，显示为－ 取消订单
                if ("0".equals(orderAdapter.getItem(position).getOrder_status())) {
                    new ZQAlertView(mContext)
                            .setText("您确定取消订单吗？")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    cancelOrder(position);
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_4:
//未付款（支付）<－当前订单状态为0时显示
                if ("0".equals(orderAdapter.getItem(position).getOrder_status())) {
                    // Payment needs only the order id and the total price, so a new MakeOrderBean
                    // is filled with those two values before PlacePayActivity opens.
                    MakeOrderBean makeOrderBean =new MakeOrderBean();
                    makeOrderBean.setOrder_id(orderAdapter.getItem(position).getId());
                    makeOrderBean.setTotal_commodity_price(orderAdapter.getItem(position).getTotal_commodity_price());
                    PlacePayActivity.start(mContext, makeOrderBean, "0" , "0");

                } else
                    if ("4".equals(orderAdapter.getItem(position).getOrder_status())) {
                        new ZQAlertView(mContext)
                                .setText("您确定取删除单吗？")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        deleteOrder(position);
                                    }
                                })
                                .show();
                    } else
                        //确认收货（确认收货）<－当前订单状态为2时显示
                        if ("2".equals(orderAdapter.getItem(position).getOrder_status())) {
                            new ZQAlertView(mContext)
                                    .setText("是否确认收货？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            confirmShipping(position);
                                        }
                                    })
                                    .show();
                        } else
                            if ("3".equals(orderAdapter.getItem(position).getOrder_status())) {
                                new ZQAlertView(mContext)
                                        .setText("您确定取删除单吗？")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                deleteOrder(position);
                                            }
                                        })
                                        .show();
                            }

                break;
        }
    }


    /**
     * 取消订单
     */
    private void cancelOrder(final int position) {
        // position is the one captured when the button was tapped. It picks both the id sent to
        // the server and the row removed on success.
        addSubscription(OrderInServer.Builder.getServer().cancelOrder(orderAdapter.getItem(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(getContext()) {
                    // Removes the row at once rather than waiting for a reload. It then posts this
                    // tab's status so that listening lists reload from page 1.
                    @Override
                    public void handleSuccess(Object result) {
                        //本地删除
                        orderAdapter.remove(position);
                        //发送刷新标志
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, status);
                        //Toast提示
                        ToastUtils.showShortSafe("取消成功！");
                    }
                }));
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final int position) {
        // Same flow as cancelOrder but calls deleteOrder; it is reached from tv_4 for statuses 3
        // and 4.
        addSubscription(OrderInServer.Builder.getServer().deleteOrder(orderAdapter.getItem(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        //本地删除
                        orderAdapter.remove(position);
                        //发送刷新标志
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, status);
                        ToastUtils.showShortSafe("删除成功！");
                    }
                }));
    }

    /**
     * 确认收货
     */
    private void confirmShipping(final int position) {
        // Confirms receipt through takeDelivery; on success the row leaves this list, as with the
        // other actions.
        addSubscription(OrderInServer.Builder.getServer().takeDelivery(orderAdapter.getItem(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        orderAdapter.remove(position);
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER, status);
                        ToastUtils.showShortSafe("确认成功！");
                    }
                }));
    }




    private void loadOrderList(){
        // A page-1 result replaces the rows, since a resume and a refresh event may both request
        // it at once; later pages are appended.
        final int p = page;
        // p fixes the page this request is for, so a later change to page does not change how this
        // response is applied. For example, with page at 1 the response clears, appends and sets
        // page to 2. A load-more then asks for 2 and sets page to 3.
        addSubscription(OrderOutServer.Builder.getServer().orderList(String.valueOf(p),status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OrderResultBean>(refrensh) {
                    @Override
                    public void handleSuccess(OrderResultBean result) {
                        if (p == 1) orderAdapter.getData().clear();
                        orderAdapter.addData(result.getList());
                        page = p + 1;
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure page keeps its value, and the rows are redrawn so that a list
                        // cleared before the request shows as empty.
                        orderAdapter.notifyDataSetChanged();
                    }
                }));

    }



    @Override
    public int setContent() {
        // Layout for this fragment; list_content and refrensh must exist in it, because the
        // binding requires both.
        return R.layout.fragment_order;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets listContent and refrensh to null; onCreateView binds them again if the
        // view is recreated.
        unbinder.unbind();
    }
}
