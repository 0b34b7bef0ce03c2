/*
 * Lists a shop's comments page by page in a RecyclerView, with pull-to-refresh and load-more.
 * newInstance stores the shop id in the arguments. onActivityCreated reads it back, sets up the
 * adapter and the refresh listener, then fetches the first page. loadShopInfo requests the current
 * page, appends the items and moves page forward, so a refresh must reset page and empty the
 * adapter first. The view fields are bound in onCreateView and released in onDestroyView.
 */
package com.callalia.yuandiyoupin.core.ui.near;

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
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.ShopPJAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopPJBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingjiaShopFragment extends BaseFragment {

    RecyclerView listContent;
    SmartRefreshLayout refrensh;

    private Unbinder unbinder;
    private boolean isLogin = false;
    /**
     * Next page to request, starting at 1. It advances only after a successful load, so a failed
     * load leaves it unchanged and the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the latest response; once page passes it, load-more is marked as finished.
     */
    private int max_page;
    private ShopPJAdapter adapter = null;

    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs against the view the base class returns, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_pingjia;
    }

    /**
     * The shop id travels in the arguments bundle, which is where onActivityCreated reads it from.
     */
    public static PingjiaShopFragment newInstance(String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        PingjiaShopFragment fragment = new PingjiaShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are set only by newInstance; a fragment created another way has no bundle
        // here.
        shopId = getArguments().getString("shop_id");
        isLogin = UserInfo.getInstance().isLogin();
        initViews();
        // Setup comes first so that the first response finds the adapter and the refresh listener
        // already in place.
        loadShopInfo();
    }

    private void initViews() {
        adapter = new ShopPJAdapter();
        listContent.setAdapter(adapter);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadShopInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and emptying the list before reloading keeps the fresh first
                // page from being appended after the old items.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadShopInfo();
            }
        });
    }


    private void loadShopInfo() {
        Map<String, String> map = new HashMap<>(10);
        map.put("shop_id", shopId);
        map.put("page", String.valueOf(page));
        addSubscription(ShopoutServer.Builder.getServer().shopComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ShopPJBean>(refrensh) {
                    @Override
                    public void handleSuccess(ShopPJBean result) {
                        adapter.addData(result.getList());
                        // For example, with max_page 3, loading page 3 moves page to 4, which is
                        // greater than 3, so load-more is closed. When max_page is 0 or 1, the
                        // first load already closes it.
                        page++;
                        max_page = result.getMax_page();
                        if (page > max_page) {
                            refrensh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Each Unbinder can be used only once, and a new one is made
        // in onCreateView.
        unbinder.unbind();
    }
}
