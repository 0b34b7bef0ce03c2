/*
 * Shows a paged asset log in a pull-to-refresh RecyclerView, with the kind of record chosen by the
 * status argument given to newInstance. onCreateView binds views; onActivityCreated then reads
 * status, attaches the adapter and listener, and loads the first page. The page counter is shared
 * by load-more and refresh: it advances only after a successful response, and refresh clears the
 * adapter and resets it to 1 before reloading.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.MyAssetAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.ZiChanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetFragment extends BaseFragment {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;
    private int status;
    private String deal_type = "";
    MyAssetAdapter assetAdapter = null;
    private int page = 1;

    /**
     * Storing status in the arguments Bundle lets the fragment read it back after the system
     * recreates it.
     */
    public static AssetFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        AssetFragment fragment = new AssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView reads status before loadAssetList sends it, and initData creates
        // the adapter that the response appends to.
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        // Requires the arguments set by newInstance; the value is read once and reused for every
        // page request.
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadAssetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request keeps old rows from mixing with the fresh first
                // page.
                assetAdapter.getData().clear();
                assetAdapter.notifyDataSetChanged();
                page = 1;
                loadAssetList();
            }
        });
    }

    private void loadAssetList() {
        addSubscription(UserOutServer.Builder.getServer()
                .accountLog(status, 3, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {
                    @Override
                    public void handleSuccess(ZiChanBean result) {
                        assetAdapter.addData(result.getList());
                        // Page advances only on success, so after a failed request the next
                        // load-more asks for the same page again.
                        page++;
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is gone.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }


}
