/*
 * Shows a paged list of account log entries for the status passed in through newInstance,
 * appending each fetched page to a MyAssetAdapter inside a RecyclerView. onActivityCreated runs
 * initView, initData and loadAssetList in that order, because the first request needs status, the
 * layout manager and the adapter to exist already. The page counter is shared between the pieces:
 * loadAssetList requests it and advances it only in its success handler, pull-to-refresh clears
 * the list and resets it to 1, and load-more simply requests its current value.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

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

public class ShopAssetFragment extends BaseFragment {

    /**
     * Stores status in the arguments Bundle under the "status" key, so the value is restored with
     * the fragment's arguments when the framework recreates it; initView reads it back under the
     * same key.
     */
    public static ShopAssetFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        ShopAssetFragment fragment = new ShopAssetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onCreateView and released in onDestroyView; listContent and refrensh are non-null
     * only between those two calls.
     */
    Unbinder unbinder;
    RecyclerView listContent;
    SmartRefreshLayout refrensh;
    private int status;
    private String deal_type = "";
    MyAssetAdapter assetAdapter = null;
    /**
     * Next page to request, starting at 1; after the first successful load it is 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The root view returned by the base class is what the binding searches, so binding must
        // happen here, before initView touches listContent.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        // Reads the value newInstance stored; getInt yields 0 if the key is absent.
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);
        // One listener serves both gestures: load-more continues from the current page, refresh
        // starts over.
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadAssetList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the adapter and notifying before the request clears the screen at once;
                // resetting page to 1 makes the request start from the first page instead of after
                // the last loaded one.
                assetAdapter.getData().clear();
                assetAdapter.notifyDataSetChanged();
                page = 1;
                loadAssetList();
            }
        });

    }

    /**
     * 加载资产
     */
    private void loadAssetList() {
        // The request runs on the io scheduler and delivers on the main thread, so handleSuccess
        // can touch the adapter directly; status and page vary while the middle argument is fixed
        // at 2.
        addSubscription(UserOutServer.Builder.getServer()
                .accountLog(status, 2, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {
                    @Override
                    public void handleSuccess(ZiChanBean result) {
                        // Appends rather than replaces, so pages accumulate; page only advances
                        // here, so a request that never reaches handleSuccess leaves it unchanged
                        // and the next load-more asks for the same page again.
                        assetAdapter.addData(result.getList());
                        page++;
                    }

                }));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows already held whenever the fragment returns to the foreground; nothing
        // is refetched.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listContent and refrensh through the binding object, after which they stay null
        // until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // The layout must contain list_content and refrensh, since the binding requires both ids.
        return R.layout.fragment_my_asset;
    }

}
