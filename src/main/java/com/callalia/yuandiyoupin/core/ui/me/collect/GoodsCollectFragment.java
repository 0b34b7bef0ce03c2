/*
 * Shows favorited goods in a two-column grid and opens the goods detail screen for a tapped item.
 * Views are bound in onCreateView and unbound in onDestroyView. onActivityCreated then sets the
 * layout manager, creates and attaches the adapter, adds the click listener and loads data. That
 * order matters because both the listener and the loader use the adapter.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.FavoritesoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.GoodsCollectAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.CollectResultBean;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCollectFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;
    /**
     * Created in initData, so it is null until onActivityCreated has run.
     */
    private GoodsCollectAdapter goodsCollectAdapter;


    @Override
    public int setContent() {
        return R.layout.fragment_goods_collect;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initData();
        initEvent();
        loadData();
    }

    private void initEvent() {
        goodsCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the favorited item at the tapped
                // position.
                GoodsInfo2Activity.start(getContext(), goodsCollectAdapter.getItem(position).getId());
            }
        });
    }

    private void initData() {
        goodsCollectAdapter = new GoodsCollectAdapter(getActivity());
        listContent.setAdapter(goodsCollectAdapter);
    }

    private void initViews() {
        listContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void loadData() {
        // A single request with the argument "1" and no paging. It is made only from
        // onActivityCreated.
        addSubscription(FavoritesoutServer.Builder.getServer().favorites("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<CollectResultBean>(getContext()) {
                    @Override
                    public void handleSuccess(List<CollectResultBean> result) {
                        // Appends the results without clearing first. Each onActivityCreated
                        // creates a fresh adapter in initData before loading, so the results do
                        // not pile up across calls.
                        goodsCollectAdapter.addData(result);
                    }
                }));
    }


    /**
     * Binds the view returned by BaseFragment.onCreateView, which sets listContent before
     * onActivityCreated uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls listContent while the adapter field keeps its last value.
        unbinder.unbind();
    }
}
