/*
 * Shows a paged two-column grid of goods from the server's footprint list. It supports
 * pull-to-refresh, load-more, tapping an item to open its detail page, and a right-hand title
 * button that clears the history. onCreate wires views, the adapter and the listeners, then
 * requests page 1. Each response is appended by setViewData, which also overwrites page and
 * max_page. Refresh and clear both empty the adapter, reset page to 1 and reload, so the adapter
 * rows and the page counter must be changed together.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.LiuLanAdapter;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiuLanJiLuActivity extends BaseActivity {

   @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private LiuLanAdapter goodsAdapter;
    /**
     * Page number sent with the next request. Load-more raises it before loading, and each
     * successful response replaces it with the page the server reports.
     */
    private int page = 1;
    /**
     * Last page reported by the server, compared with page after every load to end load-more.
     */
    private int max_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_lan_ji_lu);
        ButterKnife.bind(this);
        // initData must run before initEvent, because initEvent attaches the item click listener
        // to goodsAdapter, which would still be null otherwise.
        initview();
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        goodsAdapter = new LiuLanAdapter(this);
        listContent.setAdapter(goodsAdapter);

    }

    private void initview() {
        setTitle("浏览记录");
        tvRight.setText("清空");
        listContent.setLayoutManager(new GridLayoutManager(this, 2));


    }

    private void initEvent() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared first because setViewData appends, so page 1 would otherwise
                // land after the old rows.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });


        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item id is turned into a String by concatenating it with an empty string
                // before it is passed on.
                GoodsInfo2Activity.start(mContext, goodsAdapter.getItem(position).getId() + "");
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfootprintdel();
            }
        });
    }

    /**
     * Asks the server to delete the history. On success it empties the grid and reloads page 1, so
     * the list shows whatever the server still returns. On failure only the base handler runs and
     * the rows stay as they were.
     */
    private void loadfootprintdel() {

        addSubscription(UserinServer.Builder.getServer()
                .footprint_del()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object result) {

                        goodsAdapter.getData().clear();
                        goodsAdapter.notifyDataSetChanged();
                        page = 1;
                        loadData();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                }));
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>(3);
        // Only the page number is sent. For example, a second load-more after the first page sends
        // "3".
        map.put("page", String.valueOf(page));
        addSubscription(UserOutServer.Builder.getServer()
                .footprint(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {
                        setViewData(result);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Redraws the list as it stands after a failed reload.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }));

    }

    private void setViewData(GoodsListBean result) {
        goodsAdapter.addData(result.getList());
        // Trusts the server's page rather than the local count, so the next load-more asks for the
        // page after the one actually returned.
        page = result.getPage();
        max_page = result.getMax_page();
        // For example, a response with page 2 and max_page 2 disables further load-more. A
        // response with page 1 and max_page 3 leaves it enabled.
        if (page == max_page) {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }


}
