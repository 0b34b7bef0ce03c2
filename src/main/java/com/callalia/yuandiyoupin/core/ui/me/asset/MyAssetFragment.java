/*
 * Shows one paged list of account-log entries for the status passed to newInstance. The first page
 * loads in onActivityCreated. Pull-to-load-more fetches the next page, and pull-to-refresh clears
 * the list and starts again from page 1. page always holds the next page to request and only moves
 * forward after a successful response.
 */
package com.callalia.yuandiyoupin.core.ui.me.asset;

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
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.MyAssetAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.ZiChanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAssetFragment extends BaseFragment {


    RecyclerView listContent;
    SmartRefreshLayout refrensh;
    MyAssetAdapter assetAdapter = null;
    private int page = 1;
    /**
     * Account-log type sent to the server, read from the arguments in initView; MyAssetActivity
     * passes 6 or 1.
     */
    private int status;
    Unbinder unbinder;

    /**
     * The status is kept in the arguments bundle so it survives re-creation of the fragment.
     */
    public static MyAssetFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyAssetFragment fragment = new MyAssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by setContent, and the binding needs that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first so status is set and the list has a layout manager before the
        // first request goes out.
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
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
                // Clearing the data and resetting page before the request makes the refreshed list
                // start over from page 1 instead of appending.
                assetAdapter.getData().clear();
                page = 1;
                loadAssetList();
            }
        });
    }

    private void loadAssetList() {
        // The second argument is always 1; only status and page vary.
        addSubscription(UserOutServer.Builder.getServer().accountLog(status, 1, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {
                    @Override
                    public void handleSuccess(ZiChanBean result) {
                        assetAdapter.addData(result.getList());
                        // Advanced only on success, so a failed request retries the same page on
                        // the next load-more.
                        page++;
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows already loaded on return, without fetching again.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listContent and refrensh once the view is gone.
        unbinder.unbind();
    }
}
