/*
 * Lists the shops under a city, given by the city_id extra, page by page in a pull-to-refresh
 * RecyclerView. start puts city_id into the intent; onCreate reads it, sets up the list and
 * listener, and loads the first page. Each response appends its shops and sets page and max_page
 * from the server's values, and load-more is ended once the reported page equals the last one.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.OwnShopAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.FansResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnShopActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    private OwnShopAdapter adapter = null;
    /**
     * Read once in onCreate and sent unchanged with every page request.
     */
    private String city_id = null;
    private int page = 1;
    /**
     * Last page number reported by the server, compared with page after each response.
     */
    private int max_page;


    public static void start(Activity context, String city_id) {
        Intent intent = new Intent(context, OwnShopActivity.class);
        intent.putExtra("city_id", city_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_shop);
        ButterKnife.bind(this);
        // Null when the activity is started without the extra that start supplies.
        city_id = getIntent().getStringExtra("city_id");
        initViews();
        loadOwnShop();
    }

    private void initViews() {
        setTitle("旗下商家");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OwnShopAdapter();
        listContent.setAdapter(adapter);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request, and the response then overwrites it with
                // the page the server reports; a failed request moves it back.
                page++;
                loadOwnShop();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and restarts from page 1 so rows from older pages are
                // not kept.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadOwnShop();
            }
        });
    }

    private void loadOwnShop() {
        Map<String, String> param = new HashMap<>(10);
        param.put("city_id", city_id);
        // The page counter is sent as its decimal string, e.g. 2 becomes "2".
        param.put("page", page + "");
        addSubscription(ShopoutServer.Builder.getServer().ownShop(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<FansResultBean>(refrensh) {
                    @Override
                    public void handleSuccess(FansResultBean result) {

                        adapter.addData(result.getList().getShop());
                        // The server's page replaces the local counter; e.g. a reply with page 3
                        // and max_page 3 turns off further loading.
                        page = result.getPage();
                        max_page = result.getMax_page();
                        if (page == max_page) {
                            refrensh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        // The base handling of the failure message runs before the counter is
                        // moved back.
                        super.handleFail(msg);
                        page--;
                    }
                }));
    }


}
