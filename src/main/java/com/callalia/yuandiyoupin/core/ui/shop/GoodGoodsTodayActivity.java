/*
 * Shows a paged two-column grid of goods for the id passed in the launching intent, with an
 * inflated banner header placed above the grid through the adapter. onCreate reads the extras,
 * builds the grid, header and adapter, wires pull-to-refresh, load-more and item taps, then
 * requests the first page. Every response appends its items, takes the page number reported by the
 * server, and turns off load-more once that page equals the server's last page. The page field is
 * shared by the listeners, which set it before a request, and the response handler, which
 * overwrites it.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GoodsAdapter;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodGoodsTodayActivity extends BaseActivity {

    RecyclerView listContent;
    SmartRefreshLayout refresh;

    private String pid;
    private String name;
    private int page=1;
    private int max_page;
    private View headerView;
    private GoodsAdapter goodsAdapter;
    private Banner banner;

    /**
     * Launch helper: pid is later sent as the hot_id request parameter and name becomes the screen
     * title.
     */
    public static void start(Context context,String pid,String name){
        Intent intent =new Intent(context,GoodGoodsTodayActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_goods_today);
        ButterKnife.bind(this);
        pid=getIntent().getStringExtra("pid");
        name = getIntent().getStringExtra("name");
        // The order matters: the header must be inflated before initData adds it to the adapter,
        // and the adapter must exist before initEvent registers its click listener.
        initViews();
        initHeaderViews();
        initData();
        initEvent();
        loadData();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the success handler then replaces it
                // with the page the server reports.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old items are dropped and the page is reset so the next response rebuilds the
                // list from page 1.
                goodsAdapter.getData().clear();
                page=1;
                loadData();
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is turned into a string by concatenation before opening the detail
                // screen.
                GoodsInfo2Activity.start(mContext,goodsAdapter.getItem(position).getId()+"");
            }
        });
    }

    private void initHeaderViews() {
        // Inflated without a parent; it is attached to the grid only when initData passes it to
        // the adapter as a header.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_special_are, null, false);
        banner = getHeaderView(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());

    }
    private void initViews(){
        setTitle(name);
        // Two columns per row; the header added through the adapter sits above them.
        listContent.setLayoutManager(new GridLayoutManager(this,2));
    }
    private void initData(){
        goodsAdapter =new GoodsAdapter(this);
        goodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(goodsAdapter);
    }
    private void loadData(){
        // Request parameters are the current page number and the pid from the intent under the
        // hot_id key.
        Map<String,String> map=new HashMap<>(3);
        map.put("page",String.valueOf(page));
        map.put("hot_id",pid);
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // adapter is only touched from the UI thread; the subscription is registered with the base
        // activity through addSubscription.
        this.addSubscription(GoodsoutServer.Builder.getServer().goodsList(map)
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
                        // Redrawing on failure makes a list that onRefresh has already cleared
                        // show as empty rather than keeping stale rows.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }));
    }
    private void setViewData(GoodsListBean result) {
        goodsAdapter.addData(result.getList());
        // Example: a response with page 3 and max_page 3 appends its items, sets page to 3 and
        // disables further load-more; with max_page 5 load-more stays on.
        page = result.getPage();
        max_page = result.getMax_page();
        if (page == max_page) {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Generic lookup inside the header view, so the caller's assignment type decides the view type
     * returned.
     */
    private <T extends View> T getHeaderView(int id){
        return headerView.findViewById(id);
    }
}
