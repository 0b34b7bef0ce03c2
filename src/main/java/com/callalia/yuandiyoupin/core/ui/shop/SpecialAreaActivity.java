/*
 * Shows a paged two-column grid of goods for the category id passed in the starting intent, under
 * a header that holds a banner, and lets the user re-sort it with three tabs. Each tab maps to one
 * sort key sent with the request (1 time_sort, 2 sell_sort, 3 price_sort) and a direction, both
 * kept in the shared fields type and cxtype; the sales and price tabs flip direction on each tap.
 * A tab tap resets page, clears the list, redraws the tab icons and requests page one, and
 * pull-to-refresh does the same with the current sort, while load-more advances page. Results are
 * appended to the adapter, and the server's page and max_page decide when no pages remain.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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
import com.callalia.yuandiyoupin.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialAreaActivity extends BaseActivity {
    /**
     * pid is sent as cat_id with every request; name becomes the screen title.
     */
    private String pid, name;
    private View headerView;
    private Banner banner;
    /**
     * page is the page to request next, starting at 1; after each success it is replaced by the
     * page the server reports.
     */
    private int page = 1, max_page;
    /**
     * Each icon gets bounds in initData, because setCompoundDrawables draws nothing without them.
     */
    private Drawable drawableUp = null, drawableDown = null, drawabledefault = null, defaultUp = null, defaultDown = null;
    private GoodsAdapter goodsAdapter;
    /**
     * type is the active tab as "1" to "3" and cxtype its direction. salesNum and price hold the
     * direction the next tap on that tab will send, then flip: from "asc", the first sales tap
     * sends "asc" and the second sends "desc".
     */
    private String salesNum = "asc", price = "asc", type = "1", cxtype = "desc";

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_complex)
    TextView tvComplex;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public static void start(Context context, String pid, String name) {
        Intent starter = new Intent(context, SpecialAreaActivity.class);
        starter.putExtra("pid", pid);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_area);
        // Must follow setContentView so the @BindView fields can be found.
        ButterKnife.bind(this);

        pid = getIntent().getStringExtra("pid");
        name = getIntent().getStringExtra("name");
        // Order matters: initData adds the header that initHeaderViews inflates, and initEvent
        // attaches listeners to the adapter that initData creates.
        initViews();
        initHeaderViews();
        initData();
        initEvent();
        // The first request sends the type "1" sort key with cxtype ("desc"), as a tap on that tab
        // does, so load-more pages on in the same order.
        loadData(Integer.parseInt(type), cxtype);
    }

    private void initViews() {
        setTitle(name);
        listContent.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initHeaderViews() {
        // Inflated without a parent, because the adapter places it at the top of the list.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_special_are, null, false);
        banner = getHeaderView(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());
    }

    private void initData() {
        goodsAdapter = new GoodsAdapter(this);
        goodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(goodsAdapter);

        drawableUp = ResourceUtils.getDrawable(R.drawable.shaixuan3);
        drawableDown = ResourceUtils.getDrawable(R.drawable.shaixuan2);
        drawabledefault = ResourceUtils.getDrawable(R.drawable.shaixuan1);
        defaultUp = ResourceUtils.getDrawable(R.drawable.shaixuan4);
        defaultDown = ResourceUtils.getDrawable(R.drawable.shaixuan5);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
        drawabledefault.setBounds(0, 0, drawabledefault.getIntrinsicWidth(), drawabledefault.getMinimumHeight());
        defaultUp.setBounds(0, 0, defaultUp.getIntrinsicWidth(), defaultUp.getMinimumHeight());
        defaultDown.setBounds(0, 0, defaultDown.getIntrinsicWidth(), defaultDown.getMinimumHeight());
        // Matches the starting sort type "1": the complex tab selected with defaultUp, the others
        // with the neutral icon.
        tvComplex.setSelected(true);
        tvComplex.setCompoundDrawables(null, null, defaultUp, null);
        tvSalesNum.setCompoundDrawables(null, null, drawabledefault, null);
        tvPrice.setCompoundDrawables(null, null, drawabledefault, null);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; a failed request lowers it again in handleFail.
                page++;
                // All three branches make the same call, so a type outside "1" to "3" loads
                // nothing.
                if (type.equals("1")) {
                    loadData(Integer.parseInt(type), cxtype);
                } else if (type.equals("2")) {
                    loadData(Integer.parseInt(type), cxtype);
                } else if (type.equals("3")) {
                    loadData(Integer.parseInt(type), cxtype);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied, and shown empty, before the new first page arrives.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                // Reset so the request asks for page one with the sort that is already active.
                page = 1;
                if (type.equals("1")) {
                    loadData(Integer.parseInt(type), cxtype);
                } else if (type.equals("2")) {
                    loadData(Integer.parseInt(type), cxtype);
                } else if (type.equals("3")) {
                    loadData(Integer.parseInt(type), cxtype);
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's id turned into a string.
                GoodsInfo2Activity.start(mContext, "" + goodsAdapter.getItem(position).getId());
            }
        });

        tvComplex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three tabs go through one handler, which switches on the view's id.
                onSearchStatusClick(tvComplex);
            }
        });
        tvSalesNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchStatusClick(tvSalesNum);
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchStatusClick(tvPrice);
            }
        });
    }

    public void onSearchStatusClick(View view) {
        // A new sort starts again from its first page.
        page = 1;
        // Re-enables load-more, which setViewData turns off once the previous sort reached its
        // last page.
        refresh.setNoMoreData(false);
        // Clears every tab icon; setCxtype puts back the icons for the new state.
        tvComplex.setCompoundDrawables(null, null, null, null);
        tvSalesNum.setCompoundDrawables(null, null, null, null);
        tvPrice.setCompoundDrawables(null, null, null, null);
        switch (view.getId()) {
            case R.id.tv_complex:
                // The complex tab always sends "desc" and resets both toggles to "desc", so the
                // next sales or price tap also sends "desc".
                type = "1";
                cxtype = "desc";
                setCxtype(1, cxtype);
                salesNum = "desc";
                price = "desc";
                break;
            case R.id.tv_sales_num:
                type = "2";
                if (salesNum.equals("desc")) {
                    cxtype = "desc";
                    salesNum = "asc";
                    setCxtype(Integer.parseInt(type), cxtype);
                } else {
                    cxtype = "asc";
                    salesNum = "desc";
                    setCxtype(Integer.parseInt(type), cxtype);

                }
                // Leaving the price tab's toggle at "desc" means the next price tap sends "desc".
                price = "desc";
                break;
            case R.id.tv_price:
                type = "3";
                if (price.equals("desc")) {
                    price = "asc";
                    cxtype = "desc";
                    setCxtype(Integer.parseInt(type), cxtype);
                } else {
                    cxtype = "asc";
                    price = "desc";
                    setCxtype(Integer.parseInt(type), cxtype);
                }
                // Same reset for the sales toggle.
                salesNum = "desc";
                break;

        }
        // Only the tapped tab stays selected.
        tvComplex.setSelected(false);
        tvSalesNum.setSelected(false);
        tvPrice.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Redraws the three icons for tab i and direction type (a parameter here, not the field), then
     * empties the list and requests page one. Complex shows defaultUp when i is 1; any other tab
     * turns complex to defaultDown, puts drawableUp on itself for "desc" or drawableDown for
     * "asc", and leaves the third on drawabledefault. Any other combination does nothing, so no
     * request is sent.
     */
    private void setCxtype(int i, String type) {
        if (i == 1) {
            tvComplex.setCompoundDrawables(null, null, defaultUp, null);
            tvSalesNum.setCompoundDrawables(null, null, drawabledefault, null);
            tvPrice.setCompoundDrawables(null, null, drawabledefault, null);
            // Clearing first leaves an empty list on screen until the new sort's first page
            // arrives.
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadData(i, type);
        } else if (i == 2 && type.equals("desc")) {
            tvComplex.setCompoundDrawables(null, null, defaultDown, null);
            tvSalesNum.setCompoundDrawables(null, null, drawableUp, null);
            tvPrice.setCompoundDrawables(null, null, drawabledefault, null);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadData(i, type);
        } else if (i == 2 && type.equals("asc")) {
            tvComplex.setCompoundDrawables(null, null, defaultDown, null);
            tvSalesNum.setCompoundDrawables(null, null, drawableDown, null);
            tvPrice.setCompoundDrawables(null, null, drawabledefault, null);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadData(i, type);
        } else if (i == 3 && type.equals("desc")) {
            tvComplex.setCompoundDrawables(null, null, defaultDown, null);
            tvSalesNum.setCompoundDrawables(null, null, drawabledefault, null);
            tvPrice.setCompoundDrawables(null, null, drawableUp, null);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadData(i, type);
        } else if (i == 3 && type.equals("asc")) {
            tvComplex.setCompoundDrawables(null, null, defaultDown, null);
            tvSalesNum.setCompoundDrawables(null, null, drawabledefault, null);
            tvPrice.setCompoundDrawables(null, null, drawableDown, null);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadData(i, type);
        }
    }

    /**
     * Builds the request from the field page, cat_id and one sort key picked by the parameter
     * type, not the field: page 2, type 3 and "asc" send page=2, cat_id and price_sort=asc. Any
     * other type sends no sort key.
     */
    private void loadData(int type, String cxtype) {
        Map<String, String> map = new HashMap<>(6);
        map.put("page", String.valueOf(page));
        map.put("cat_id", pid);
        if (type == 1)
            map.put("time_sort", cxtype);
        else if (type == 2)
            map.put("sell_sort", cxtype);
        else if (type == 3)
            map.put("price_sort", cxtype);


        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be changed.
        addSubscription(GoodsoutServer.Builder.getServer()
                .goodsList(map)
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
                        // Redraws so a list cleared before the request shows as empty instead of
                        // keeping stale rows on screen. A failed load-more gives its page back, so
                        // the next one asks for it again.
                        goodsAdapter.notifyDataSetChanged();
                        if (page > 1) page--;
                    }
                }));
    }

    private void setViewData(GoodsListBean result) {
        // Appends instead of replacing; callers that start from page one clear the adapter first.
        goodsAdapter.addData(result.getList());
        // The server's page replaces the local count, so the next load-more asks for the page
        // after it.
        page = result.getPage();
        max_page = result.getMax_page();
        // When the reported page equals max_page, load-more is switched off until a tab tap turns
        // it on again.
        if (page == max_page) {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    private <T extends View> T getHeaderView(int id) {
        // Searches only the header, so ids used here must belong to the header layout.
        return headerView.findViewById(id);
    }

}
