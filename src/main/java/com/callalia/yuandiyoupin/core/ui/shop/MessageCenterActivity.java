/*
 * Shows a paged vertical list of articles loaded through articleList with a fixed first argument
 * of 1, opening each tapped article in a web screen by its id. The page field is advanced only
 * after a successful response, so load-more always asks for the next page not yet loaded and a
 * failed load retries the same page. Pull-to-refresh clears the list and restarts from page 1.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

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

public class MessageCenterActivity extends BaseActivity {

    RecyclerView listContent;
    SmartRefreshLayout refrensh;

    private int page=1;
    private MessageCenterAdapter adapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initView();
        initData();
        loadMessageList();
    }

    private void initView(){
        setTitle("消息中心");
        // One article per row in a vertical list.
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new MessageCenterAdapter();
        listContent.setAdapter(adapter);
    }

    private void initData(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The detail address is built by appending the tapped article's id as a query
                // parameter.
                WebToolsActivity.startWebActivity(mContext,"资讯详情", "http://app.example/Api/Articleout/articleDetail.html?id="+adapter.getData().get(position).getId());
            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged; the success handler has already advanced it
                // past the last loaded page.
                loadMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and redrawn at once, then page is reset so the next response
                // starts again at page 1.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page=1;
                loadMessageList();
            }
        });
    }


    private void loadMessageList(){
        // The request runs on the io scheduler with callbacks on the main thread, and is
        // registered with the base activity through addSubscription.
        addSubscription(ArticleoutServer.Builder.getServer().articleList(1,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MessageCenterBean>(refrensh) {
                    @Override
                    public void handleSuccess(MessageCenterBean result) {
                        // Example: after page 1 loads page becomes 2, so the next load-more
                        // requests page 2.
                        page++;
                        adapter.addData(result.getArticle());
                    }
                })
        );
    }

}
