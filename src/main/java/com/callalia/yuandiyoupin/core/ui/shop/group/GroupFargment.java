/*
 * Shows one category's group-buy goods in a paged list. newInstance stores the category id in the
 * arguments, onCreateView binds the views, and onActivityCreated wires the adapter and the refresh
 * listener before asking for page 1. Each loadData call sends the current page and category id,
 * appends the returned list on the main thread, and moves page forward only when that list has
 * items. Pull-to-refresh empties the adapter's data and starts again from page 1, load-more asks
 * for the next page, and onDestroyView releases the bindings.
 */
package com.callalia.yuandiyoupin.core.ui.shop.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupGoodsBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GroupAdapter;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.PtGoodsInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One group-buy category: its goods page by page; a tap opens the group goods detail.
 */
public class GroupFargment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;
    private GroupAdapter adapter;
    /**
     * Next page to request. It starts at 1 and rises only after a response with items arrives.
     */
    private int page = 1;

    /**
     * loadData reads cat_id back from these arguments on every request, so a fragment made another
     * way needs that argument too.
     */
    public static GroupFargment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("cat_id", catId);
        GroupFargment fragment = new GroupFargment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear listContent and refresh; each bind
        // must be matched by one unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GroupAdapter();
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the adapter's own data list, so the id of the tapped item is
                // what the detail screen receives.
                PtGoodsInfoActivity.start(mContext, adapter.getData().get(position).getId());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the data and resetting page means the next response is appended as page
                // 1 onto an empty list.
                adapter.getData().clear();
                page = 1;
                loadData();
            }
        });
        page = 1;
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("cat_id", getArguments().getString("cat_id"));
        // The request runs on an io thread and its result arrives on the main thread, so
        // handleSuccess may touch the adapter and the refresh layout; the subscription goes to
        // addSubscription.
        addSubscription(GoodsoutServer.Builder.getServer().groupList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GroupGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(GroupGoodsBean result) {
                        adapter.addData(result.getList());
                        // An empty page means the end of the list.
                        if (result.getList() == null || result.getList().isEmpty()) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Example: page 3 returns items, so the next load-more asks for page
                            // 4. An empty page leaves page at 3 and ends loading.
                            page++;
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; unbinding the same Unbinder twice throws.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // The view bound in onCreateView must hold list_content and refrensh, or binding throws.
        return R.layout.fragment_goods_collect;
    }
}
