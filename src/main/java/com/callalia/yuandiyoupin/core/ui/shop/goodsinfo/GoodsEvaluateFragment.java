/*
 * Shows the same paged comment list as GoodsEvaluateActivity, but as a fragment so it can sit
 * inside a tabbed page. newInstance puts the goods id in the arguments. onCreateView binds the
 * view fields to the view supplied by the base class. onActivityCreated reads the id, builds the
 * list and its listeners, and asks for page 1. Each success appends items, advances page and
 * closes load-more once page is past max_page. Refresh empties the data and starts again at page
 * 1. onDestroyView releases the bindings.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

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

import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.EvaluateAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.CommentBean;
import com.callalia.yuandiyoupin.utils.DimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsEvaluateFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    /**
     * Binding handle created in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Stays null until onActivityCreated copies it from the arguments.
     */
    private String goodsId    = null;
    private int             page = 1;
    private EvaluateAdapter adapter;
    private int max_page;

    /**
     * Stores the id under "goods_id", the same key onActivityCreated reads, so the fragment must
     * be created through this factory.
     */
    public static GoodsEvaluateFragment newInstance(String goodsId) {

        Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listContent and refrensh are already bound when the setup
        // methods use them.
        goodsId = getArguments().getString("goods_id");
        initViews();
        initData();
        initEvent();
        // Loading starts only after the adapter exists, because the success handler adds to it.
        loadListData();
    }


    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        listContent.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.f6))
                .height(DimeUtils.dip2px(3))
                .build());
    }

    private void initData() {
        adapter = new EvaluateAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.getData().clear();
                // Clearing before resetting page makes the reloaded first page replace the old
                // items instead of following them.
                page = 1;
                loadListData();
            }
        });
    }
    private void loadListData() {

        addSubscription(
                GoodsoutServer.Builder.getServer().goodsComment(goodsId, page)
                        .observeOn(AndroidSchedulers.mainThread())//返回在主线程
                        .subscribeOn(Schedulers.io())//执行在IO线程
                        .subscribe(new BaseObjSubscriber<CommentBean>(refrensh) {
                            @Override
                            public void handleSuccess(CommentBean result) {
                                adapter.addData(result.getList());
                                page++;
                                max_page = result.getMax_page();
                                // Example: with max_page 2, after page 2 loads, page is 3, 3 > 2,
                                // and no more load-more requests are made.
                                if (page > max_page) {
                                    refrensh.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void handleFail(String msg) {
                                // On failure page is not advanced, so the next load-more retries
                                // the same page.
                                adapter.notifyDataSetChanged();
                            }
                        })
        );

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against the returned view happens here so the fields are ready before
        // onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone; this unbinder cannot be used again.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // Layout resource the base fragment uses; it must contain list_content and refrensh, since
        // both bindings are required.
        return R.layout.fragment_collect_shop;
    }
}
