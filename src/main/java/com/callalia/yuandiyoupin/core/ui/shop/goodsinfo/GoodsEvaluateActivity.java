/*
 * Shows a product's comments as a paged list on its own screen. onCreate reads the goods id from
 * the launching intent, sets up the list and its adapter, wires pull-to-refresh and load-more, and
 * then requests the first page. Each request runs on an IO thread and delivers its result on the
 * main thread. A successful response appends its items, advances page and records the server's
 * max_page. Once page passes max_page, load-more is shut off. Refresh empties the adapter's data
 * and resets page to 1 before loading again.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.EvaluateAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.CommentBean;
import com.callalia.yuandiyoupin.utils.DimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsEvaluateActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView      listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Next page number to request: starts at 1, goes up only after a successful load, and is set
     * back to 1 by pull-to-refresh.
     */
    private int                     page      = 1;
    private String                  goodsId   = "";
    /**
     * Total page count taken from the latest successful response; it is compared with page only
     * after page has been incremented.
     */
    private int                     max_page;
    private EvaluateAdapter adapter   = null;

    /**
     * Puts the id under the key "goodsId", which onCreate reads back, so both places must use the
     * same key.
     */
    public static void start(Context context, String goodsId) {
        Intent starter = new Intent(context, GoodsEvaluateActivity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        initViews();
        initData();
        initEvent();
        // The loading request comes last because its success handler writes to the adapter and the
        // refresh layout, and both must already be set up.
        loadListData();
    }

    private void initViews() {
        setTitle("评价");
        listContent.setLayoutManager(new LinearLayoutManager(this));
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
                // page already points at the next page after a successful load
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the list before page goes back to 1 means the reloaded first page is
                // appended to an empty list instead of after the old items.
                adapter.getData().clear();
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
                                // Example: with max_page 3, loading page 3 leaves page at 4, 4 >
                                // 3, and load-more is closed; with max_page 0, the first success
                                // leaves page at 2 and closes it at once.
                                if (page > max_page) {
                                    refrensh.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void handleFail(String msg) {
                                // page is left unchanged on failure, so the next load-more asks
                                // for the same page again; redrawing makes a list just emptied by
                                // refresh show as empty.
                                adapter.notifyDataSetChanged();
                            }
                        })
        );

    }
}
