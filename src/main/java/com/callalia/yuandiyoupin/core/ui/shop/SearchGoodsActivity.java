/*
 * Product search screen: the user types a keyword or taps a saved one, the keyword is stored in
 * history and sent to the goods search service, and the returned products fill a two-column grid.
 * Two panels share the page: the history panel shows while the search box is empty, and the
 * results panel shows after a search. onCreate must bind views first, then build both adapters in
 * initData, then attach listeners in initEvent, which reaches into both adapters. goodsName holds
 * the keyword of the latest search and is what loadData sends.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GoodsAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.SearchHistoryAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.SearchResultBean;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.SearchHistoryUtils;
import com.callalia.yuandiyoupin.utils.SimpleTextWatcher;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品搜索页面
 */
public class SearchGoodsActivity extends BaseActivity {

    ImageView ivBack;
    XEditText etSearch;
    TextView tvSearch;
    LinearLayout lySearch;
    ImageView ivClear;
    RecyclerView tflHistory;
    LinearLayout lySearchHistory;
    RecyclerView listContent;
    LinearLayout lyContainer;
    /**
     * Keyword of the current search; it stays null until a search or a history tap sets it, and
     * loadData does nothing while it is empty.
     */
    private String goodsName = null;
    private SearchHistoryAdapter searchAdapter = null;//搜索历史
    private GoodsAdapter goodsAdapter = null;//商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    /**
     * Only the id iv_back closes the screen; any other view passed here is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(lySearch);
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        // History entries flow left to right and wrap onto new lines, so tags of different lengths
        // pack into rows.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        tflHistory.setLayoutManager(layoutManager);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        // History is keyed by this class, the same key used when saving and clearing below.
        searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
        goodsAdapter = new GoodsAdapter(this);
        listContent.setAdapter(goodsAdapter);

    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty box does nothing; otherwise old results are cleared before loading,
                // because a successful search appends to the adapter rather than replacing its
                // data.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    goodsName = etSearch.getText().toString();
                    goodsAdapter.getData().clear();
                    goodsAdapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id is turned into a string by concatenation.
                GoodsInfo2Activity.start(mContext, "" + goodsAdapter.getItem(position).getId());
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the box returns to history: the results panel is hidden and history is
                // reloaded from storage, so searches saved since the page opened appear. Non-empty
                // text changes nothing here.
                if (TextViewUtils.isEmpty(etSearch)) {
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
                }
            }
        });

        // This runs after ButterKnife.bind, so this listener replaces the one the binding attached
        // to ivClear.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears stored history for this screen, then resets the list to whatever the
                // store returns afterwards.
                SearchHistoryUtils.getInstance().clearHistory(SearchGoodsActivity.class);
                searchAdapter.setNewData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsName = searchAdapter.getItem(position).getSearchStr();
                // Setting the text fires the watcher above, but with non-empty text it leaves the
                // panels as they are; loadData then switches them.
                etSearch.setText(goodsName);
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    /**
     * 加载搜索结果(商品列表
     */
    private void loadData() {
        // Guards against a null or empty keyword, e.g. a history entry holding a blank string.
        if (TextUtils.isEmpty(goodsName))
            return;
        RxKeyboardTool.hideSoftInput((Activity) mContext);
        // Every submitted keyword is saved before the request, so it is in history even if the
        // search fails.
        SearchHistoryUtils.getInstance().saveSearch(SearchGoodsActivity.class, goodsName);
        lySearchHistory.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>(2);
        params.put("word", goodsName);
        // The request runs on an IO thread and its callbacks on the main thread, so the handlers
        // can touch views directly.
        addSubscription(GoodsoutServer.Builder.getServer().search(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SearchResultBean>(mContext) {
                    @Override
                    public void handleSuccess(SearchResultBean result) {
                        // Appends the result list; the callers have already emptied the adapter,
                        // so the grid shows only the latest search.
                        goodsAdapter.addData(result.getList());
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Redraws the list that was cleared before the request, leaving it empty
                        // after a failure.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
