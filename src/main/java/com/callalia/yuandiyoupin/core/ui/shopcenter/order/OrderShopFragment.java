/*
 * Shows the shop's orders as a paged list with pull-to-refresh and load-more. onActivityCreated
 * reads the status argument, then sets the layout manager, creates the adapter and registers the
 * listeners, in that order, because initEvent uses the adapter. Every onResume and every refresh
 * clears the rows, resets page to 1 and calls loadOrderList. loadOrderList requests that page for
 * the current user's shop and appends the returned rows; load-more increments page before calling
 * it. Tapping a row's tv_1 child opens DeliveryActivity for that row's order id.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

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
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shopcenter.OrderShopAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderShopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderShopFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private OrderShopAdapter orderAdapter;
    /**
     * page is 1-based. After each successful load it is overwritten with the page number the
     * server returns.
     */
    private int page = 1;
    /**
     * The last page number the server reports; when the returned page equals it, load-more is
     * closed.
     */
    private int max_page;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Read from the "status" argument in onActivityCreated.
     */
    private int status;

    /**
     * Keeping status in the arguments bundle lets Android hand it back when it recreates the
     * fragment.
     */
    public static OrderShopFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OrderShopFragment fragment = new OrderShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shop_order;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        status = getArguments().getInt("status");

        initView();
        // initData must run before initEvent, which registers the click listener on orderAdapter.
        initData();
        initEvent();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request; if the request fails, handleFail steps it
                // back.
                page++;
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying first removes the old rows before page 1 arrives, so
                // refreshed rows are never appended to stale ones.
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                loadOrderList();
            }
        });
        orderAdapter.setOnItemChildClickListener(this);
    }

    private void initData() {
        orderAdapter = new OrderShopAdapter();
        listContent.setAdapter(orderAdapter);
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated, so the adapter exists; reloading page 1 here refreshes the
        // list, for example on return from DeliveryActivity.
        orderAdapter.getData().clear();
        page = 1;
        loadOrderList();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_1:
                // position indexes the adapter's data list, so the tapped row's order id is the
                // one sent.
                DeliveryActivity.start(mContext, orderAdapter.getData().get(position).getOrder_id());
                break;
        }
    }


    private void loadOrderList() {
        addSubscription(
                ShopoutServer.Builder.getServer()
                        .shopOrder(page + "",
                                UserInfo.getInstance().getShop_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<OrderShopBean>(refrensh) {
                            @Override
                            public void handleSuccess(OrderShopBean result) {
                                orderAdapter.addData(result.getList());
                                // The server's page number overrides the local counter. For
                                // example, if the request asks for page 2 and the server answers
                                // page 2 with max_page 2, load-more is closed.
                                page = result.getPage();
                                max_page = result.getMax_page();
                                if (page == max_page) {
                                    refrensh.finishLoadMoreWithNoMoreData();
                                }

                            }

                            @Override
                            public void handleFail(String msg) {
                                // On failure the rows stay as they were and are only redrawn, and
                                // page steps back so the next load-more asks for the failed page.
                                orderAdapter.notifyDataSetChanged();
                                page--;
                            }
                        })
        );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the fragment's view is gone.
        unbinder.unbind();
    }
}
