/*
 * Shows a paged list of refund and exchange requests in a pull-to-refresh list, and opens a detail
 * screen when a row's button is tapped. The list restarts from page 1 on each resume, on each
 * pull-down refresh and on each REFRENSH_ORDER event from RxBus, while load-more fetches the next
 * page. loadOrderList is the one fetch path: it requests page `page`, replaces or appends rows,
 * advances `page` and switches off load-more past the last page. The view fields are bound in
 * onCreateView, which runs before onActivityCreated uses them.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.OrderAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderResultBean;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReturnFragment extends BaseFragment {


    /**
     * Filled by ReturnFragment_ViewBinding when onCreateView binds the view, and set back to null
     * by unbind in onDestroyView.
     */
    RecyclerView listContent;
    SmartRefreshLayout refrensh;
    Unbinder unbinder;
    /**
     * Next page to request, starting at 1; it is reset to 1 before each full reload and advanced
     * only by a successful load.
     */
    private int page = 1;
    private OrderAdapter orderAdapter;
    /**
     * Last page number reported by the most recent successful response.
     */
    private int max_page;


    /**
     * Creates the fragment with an empty arguments bundle, so no parameters are passed in.
     */
    public static ReturnFragment newInstance() {

        Bundle args = new Bundle();

        ReturnFragment fragment = new ReturnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views. The adapter must exist before initEvent,
        // which registers the button listener on it.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onActivityCreated, so the adapter normally exists here. Clearing the
        // rows and resetting page makes each return to the screen show a fresh list from page 1.
        if (orderAdapter != null) {
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadOrderList();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one loaded. page is unchanged after a failed
                // request, so the same page is asked for again.
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                loadOrderList();
            }
        });
        // Any REFRENSH_ORDER event posted with an Integer reloads from page 1, and the value
        // itself is ignored. Events are observed on the main thread because the handler changes
        // the adapter.
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRENSH_ORDER, Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        orderAdapter.getData().clear();
                        orderAdapter.notifyDataSetChanged();
                        page = 1;
                        loadOrderList();
                    }
                }));
        orderAdapter.setOnEditBtnClickListener(new OrderAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick(int position) {

                // Chooses the detail screen from refund_type ("1" or "2") and refund_status ("1"
                // to "9"), and any other type or status opens nothing. Both types send statuses 1
                // and 3 to ReturnInfoActivity and statuses 8 and 9 to ReturnInfoRefundActivity.
                if (orderAdapter.getData().get(position).getRefund_type().equals("1")) {
                    switch (orderAdapter.getData().get(position).getRefund_status()) {
                        case "1":
                            ReturnInfoActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        // For type 1, statuses 2 and 4 to 7 open ReturnInfoReturnedActivity, which
                        // also receives the status.
                        case "2":
                            ReturnInfoReturnedActivity.start(mContext, orderAdapter.getData().get(position).getId(), orderAdapter.getData().get(position).getRefund_status());
                            break;
                        case "3":
                            ReturnInfoActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        case "4":
                        case "5":
                        case "6":
                        case "7":
                            ReturnInfoReturnedActivity.start(mContext, orderAdapter.getData().get(position).getId(), orderAdapter.getData().get(position).getRefund_status());
                            break;
                        case "8":
                            ReturnInfoRefundActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        case "9":
                            ReturnInfoRefundActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                    }
                } else if (orderAdapter.getData().get(position).getRefund_type().equals("2")) {
                    switch (orderAdapter.getData().get(position).getRefund_status()) {
                        case "1":
                            ReturnInfoActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        // For type 2, statuses 2, 4 and 5 open ReturnInfoExchangeActivity, and
                        // statuses 6 and 7 open ShopReturnActivity, each with the status passed
                        // along.
                        case "2":
                            ReturnInfoExchangeActivity.start(mContext, orderAdapter.getData().get(position).getId(), orderAdapter.getData().get(position).getRefund_status());
                            break;
                        case "3":
                            ReturnInfoActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        case "4":
                        case "5":
                            ReturnInfoExchangeActivity.start(mContext, orderAdapter.getData().get(position).getId(), orderAdapter.getData().get(position).getRefund_status());
                            break;
                        case "6":
                        case "7":
                            ShopReturnActivity.start(mContext, orderAdapter.getData().get(position).getId(), orderAdapter.getData().get(position).getRefund_status());
                            break;
                        case "8":
                            ReturnInfoRefundActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                        case "9":
                            ReturnInfoRefundActivity.start(mContext, orderAdapter.getData().get(position).getId());
                            break;
                    }
                }
            }
        });
    }

    private void initData() {
        // The adapter is created once, and resume, refresh, load-more and the bus event all reuse
        // it.
        orderAdapter = new OrderAdapter();
        listContent.setAdapter(orderAdapter);
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields through ReturnFragment_ViewBinding and keeps the returned Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void loadOrderList() {
        // A page-1 result replaces the rows (a resume and a refresh event may both request it);
        // later pages are appended.
        final int p = page;
        // Fetches that page of the refund list off the main thread and handles the result on the
        // main thread.
        addSubscription(
                OrderOutServer.Builder.getServer()
                        .refundList(String.valueOf(p))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<OrderResultBean>(refrensh) {
                            @Override
                            public void handleSuccess(OrderResultBean result) {
                                // Uses the captured p rather than page, so a page-1 response still
                                // clears the rows if a resume or refresh has reset page while the
                                // request was in flight.
                                if (p == 1) orderAdapter.getData().clear();
                                orderAdapter.addData(result.getList());
                                // page is advanced only on success; once it passes max_page the
                                // last page has been loaded and load-more is switched off.
                                page = p + 1;
                                // With max_page 3, loading p = 3 sets page to 4, which is greater
                                // than 3, so no-more-data is shown. A response with max_page 0
                                // stops after page 1.
                                max_page = result.getPage().getMax_page();
                                if (page > max_page) {
                                    refrensh.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void handleFail(String msg) {
                                // Redraws the list as it stands when the reload fails.
                                orderAdapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();

    }

    @Override
    public int setContent() {
        return R.layout.fragment_order;
    }
}
