/*
 * Shows a paged list of help articles. The first page loads in onCreate and pulling up appends the
 * next page. Pulling down clears the list and restarts from page 1. Tapping an item opens its
 * detail page in WebToolsActivity by article id. page always holds the number of the next page to
 * request.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.ArticleoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.MessageCenterAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.MessageCenterBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterActivity extends BaseActivity {
    RecyclerView listContent;
    SmartRefreshLayout refrensh;
    private int page = 1;
    private MessageCenterAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        initView();
        initData();
        // initView must run before initData, because the listeners set there use the adapter that
        // initView creates.
        loadMessageList();
    }

    private void initView() {
        setTitle("帮助中心");
        listContent.setLayoutManager(new LinearLayoutManager((mContext)));
        adapter = new MessageCenterAdapter();
        listContent.setAdapter(adapter);
    }

    private void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the item at the tapped position in the adapter's data and is
                // appended as a query parameter.
                WebToolsActivity.startWebActivity(mContext, "详情", "http://shop.example/Api/Articleout/articleDetail.html?id=" + HelpCenterActivity.this.adapter.getData().get(position).getId());

            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMessageList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and page reset before reloading, so page 1 is not appended
                // after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadMessageList();
            }
        });
    }

    private void loadMessageList() {
        // The first argument is fixed at 2. page advances only on success, so a failed load
        // requests the same page again next time. The subscriber receives the refresh layout
        // rather than a context.
        addSubscription(ArticleoutServer.Builder.getServer().articleList(2, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MessageCenterBean>(refrensh) {
                    @Override
                    public void handleSuccess(MessageCenterBean result) {
                        // For example, after the first load page is 2, so the next load-more asks
                        // for page 2.
                        page++;
                        adapter.addData(result.getArticle());
                    }
                }));
    }
}
