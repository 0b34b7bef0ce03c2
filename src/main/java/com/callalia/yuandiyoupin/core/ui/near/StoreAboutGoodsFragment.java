/*
 * Lists the goods of one shop in a paged, pull-to-refresh list. The shop id comes from the
 * arguments built by newInstance. onActivityCreated sets up the list, creates the adapter, wires
 * the listeners and requests the first page. Each successful response appends its items, advances
 * page, and signals no more data once page passes max_page. A refresh resets page to 1 and empties
 * the list before reloading, and tapping an item opens that goods item's detail screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopGoodsAcapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @DESCRIPTION:门店商品
 */

public class StoreAboutGoodsFragment extends BaseFragment {


    RecyclerView listContent;
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    private int page = 1;
    private String shopId;
    private NearShopGoodsAcapter goodsAdapter;
    private int max_page;
    private boolean isLogin = false;

    /**
     * Stores the id under "shop_id", which initViews reads back; a fragment created without this
     * factory has no arguments, and getArguments() returns null there.
     */
    public static StoreAboutGoodsFragment newInstance(String shopId) {

        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        StoreAboutGoodsFragment fragment = new StoreAboutGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initEvent attaches a listener to goodsAdapter, which initData
        // creates, and loadData needs the shopId that initViews reads. The bound views exist
        // because onCreateView runs before this.
        initViews();
        initData();
        initEvent();
        loadData();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the adapter before loading makes the first page
                // replace the old rows instead of being appended after them.
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped goods item.
                GoodsInfo2Activity.start(getContext(), goodsAdapter.getItem(position).getId());
            }
        });
    }

    private void initData() {
        goodsAdapter = new NearShopGoodsAcapter(getActivity());
        listContent.setAdapter(goodsAdapter);

    }

    private void initViews() {
        shopId = getArguments().getString("shop_id");
        isLogin = UserInfo.getInstance().isLogin();
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadData() {
        // The request carries the current page number and the shop id, both as strings.
        Map<String, String> map = new HashMap<>(6);
        map.put("page", String.valueOf(page));
        map.put("shop_id", shopId);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the adapter and refresh layout may be updated.
        addSubscription(GoodsoutServer.Builder.getServer()
                .goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {

                        goodsAdapter.addData(result.getList());

                        // page now names the next page to fetch. With max_page 3, the loads of
                        // pages 1, 2 and 3 leave page at 2, 3 and 4, so only the third stops
                        // paging. A max_page of 0 stops it after the first load.
                        page++;
                        max_page = result.getMax_page();

                        // No-more-data once the advanced counter is past max_page.
                        if (page > max_page) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder for onDestroyView. The content view must contain list_content and
        // refrensh, since the binding requires both.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards listContent and refresh are null, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_collect;
    }
}
