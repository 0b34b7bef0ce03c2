/*
 * Lets the user search nearby shops by keyword, showing either the saved search history or a list
 * of results. start passes a city id and a city name as extras. onCreate binds the views, then
 * runs initViews, initData and initEvent in that order, because the listeners set in initEvent
 * attach to adapters that initData creates. A search from the button or from a history entry
 * stores the term in keyword, empties the results adapter and calls loadData. loadData saves the
 * term to history, swaps the history panel for the results panel and requests shops from the
 * server; emptying the input brings the history panel back with the history re-read.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.NearShopBean;
import com.callalia.yuandiyoupin.core.oldadapter.shop.SearchHistoryAdapter;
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

public class SearchShopActivity extends BaseActivity {
    @BindView(R.id.iv_back1)
    ImageView ivBack;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ly_search)
    LinearLayout lySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tfl_history)
    RecyclerView tflHistory;
    @BindView(R.id.ly_search_history)
    LinearLayout lySearchHistory;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.ly_container)
    LinearLayout lyContainer;
    /**
     * The last submitted search term, set by the search button or a history tap and checked by
     * loadData before any request.
     */
    private String keyword = null;
    /**
     * City id and city name taken from the launching intent; loadData sends city_id when cityId is
     * non-empty and falls back to the city name otherwise.
     */
    private String cityId = null;
    private String city = null;
    private SearchHistoryAdapter searchAdapter = null;
    private NearShopAdapter shopAdapter = null;

    /**
     * Either extra may be null; for example start(context, null, name) makes loadData send the
     * city name instead of an id.
     */
    public static void start(Context context, String cityId, String city) {
        Intent starter = new Intent(context, SearchShopActivity.class);
        starter.putExtra("city_id", cityId);
        starter.putExtra("city", city);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        // Reads the extras under the same keys that start writes.
        cityId = getIntent().getStringExtra("city_id");
        city = getIntent().getStringExtra("city");
        StatusBarUtils.setStatusHeight(lySearch);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping lays the history entries out left to right and breaks onto a
        // new line when a row fills.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        tflHistory.setLayoutManager(layoutManager);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        // History is read with this activity's class as the key argument, the same one loadData
        // saves under and the clear button clears.
        searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchShopActivity.class));
        shopAdapter = new NearShopAdapter();
        listContent.setAdapter(shopAdapter);
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Blank input is ignored, so a tap on an empty box leaves the current results and
                // history as they are.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    keyword = etSearch.getText().toString();
                    // Clearing and notifying before the request empties the list at once, so stale
                    // shops are not left on screen if the request fails.
                    shopAdapter.getData().clear();
                    shopAdapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped shop's id and name, both read from the
                // adapter's current data.
                ShopDetailActivity.start(mContext, shopAdapter.getItem(position).getShop_id(), shopAdapter.getItem(position).getShop_name());
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the empty case is handled; any non-empty text, including what setText
                // writes after a history tap, leaves the panels unchanged.
                if (TextViewUtils.isEmpty(etSearch)) {
                    // INVISIBLE hides the results but keeps their layout space, and the history
                    // list is rebuilt so that terms saved by loadData since the screen opened
                    // appear.
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchShopActivity.class));
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.getInstance().clearHistory(SearchShopActivity.class);
                // setNewData replaces the adapter's list with the history read back after
                // clearing.
                searchAdapter.setNewData(SearchHistoryUtils.getInstance().searchs(SearchShopActivity.class));
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // keyword is set before setText, so the watcher sees non-empty text and the search
                // runs with the tapped term.
                keyword = searchAdapter.getItem(position).getSearchStr();
                etSearch.setText(keyword);
                shopAdapter.getData().clear();
                shopAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    /**
     * @description 加载数据
     */
    private void loadData() {
        // Guards against a null or empty keyword; nothing is saved or requested then.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        RxKeyboardTool.hideSoftInput((Activity) mContext);
        // The term is saved to history before the request, so it is kept even when the search
        // fails.
        SearchHistoryUtils.getInstance().saveSearch(SearchShopActivity.class, keyword);
        lySearchHistory.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<String, String>(10);
        param.put("word", keyword);
        // Coordinates come from LocalUtils.latLng, with index 0 sent as latitude and index 1 as
        // longitude.
        param.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        param.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        // Exactly one of city_id or city is sent: a non-empty cityId wins, otherwise the city name
        // is sent even if it is null.
        if (TextUtils.isEmpty(cityId)) {
            param.put("city", city);
        } else {

            param.put("city_id", cityId);
        }
        // The request runs on the RxJava io scheduler and its callbacks run on the Android main
        // thread, so the handlers can touch the adapter directly; the subscription is handed to
        // addSubscription.
        addSubscription(ShopoutServer.Builder.getServer()
                .shop(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<NearShopBean>(mContext) {
                    @Override
                    public void handleSuccess(NearShopBean results) {
                        // Callers clear getData() and notify the adapter before the request, so
                        // the new results replace the old ones on screen.
                        shopAdapter.addData(results.getList().getShop());
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the base handler receives the message first, then the adapter
                        // is refreshed, showing the list that was cleared before the request.
                        super.handleFail(msg);
                        shopAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Only iv_back has a case, and it finishes the screen; a click on iv_clear that reaches this
     * method falls to the default and does nothing.
     */
    @OnClick({R.id.iv_clear, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
