/*
 * Shows one time slot's goods as a paged list with a banner on top. newInstance stores the slot's
 * time value in the arguments. onActivityCreated reads it back, sets up the banner and list, hooks
 * pull-to-refresh and load-more, and then starts two independent requests: the paged goods list
 * for that time, and the category call whose banner list fills the banner. Refresh and load-more
 * both reuse loadGoodsData, which appends the reply and adopts the page number the server returns.
 * Tapping a row opens FlashGoodsInfoActivity with that row's id.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.indexout.FlashBean;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupGoodsBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.FlashAdapter;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlashFargment extends BaseFragment {


    Banner banner;
    RecyclerView listContent;
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    private List<AdBean> adBeans = null;
    private FlashAdapter adapter = null;
    /**
     * Time value sent as "time" with every goods request; it stays 0 if no argument was supplied.
     */
    private long type = 0;
    /**
     * One-based page number for the next goods request; refresh resets it to 1 and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * The value goes into the arguments bundle rather than a constructor parameter, because
     * Android recreates fragments through the no-arg constructor and restores only their
     * arguments.
     */
    public static FlashFargment newInstance(long type) {
        Bundle bundle = new Bundle();
        bundle.putLong("type",type);
        FlashFargment fragment = new FlashFargment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment's onCreateView. Binding happens against that view, and
        // the returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: type must be read before loadGoodsData sends it, and adapter and banner
        // must exist before either callback uses them.
        initData();
        initViews();
        initEvent();
        loadGoodsData();
        loadBannerData();
    }

    private void initData() {
        if(getArguments()!=null){
            type = getArguments().getLong("type", 0);
        }
    }

    private void initViews() {
        banner.setImageLoader(new BannerImageLoader());
        adapter = new FlashAdapter();
        // A LinearLayoutManager lays the goods out as a single vertical list.
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more sets page to 2 and requests page 2;
                // the reply's page number then replaces it.
                page++;
                loadGoodsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // The old rows are dropped first so that the reply's addData starts from an empty
                // list instead of appending to stale rows.
                adapter.getData().clear();
                loadGoodsData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                // The id is read from the adapter's data list at the tapped position, so it always
                // matches what the row shows.
                FlashGoodsInfoActivity.start(mContext,adapter.getData().get(position).getId());
            }
        });
    }

    private void loadGoodsData() {
        // The map is sized for the few parameters it carries: the page and the time slot.
        Map<String,String> map = new HashMap<>(3);
        map.put("page",String.valueOf(page));
        map.put("time",String.valueOf(type));
        addSubscription(GoodsoutServer.Builder.getServer()
                .hourList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GroupGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(GroupGoodsBean result) {
                        adapter.addData(result.getList());
                        // The server's page number overrides the local counter, so the next
                        // load-more increments from whatever page the server reports.
                        page = result.getPage();
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }
    private void loadBannerData() {
        // This is the same category call FlashActivity makes. Each page issues it again here only
        // to obtain the banner list.
        addSubscription(GoodsoutServer.Builder.getServer()
                .hourCate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<FlashBean>(getContext()) {
                    @Override
                    public void handleSuccess(FlashBean result) {
                        // Replaces the banner images with the reply's banner list; adBeans keeps
                        // the same list.
                        banner.update(result.getBanner());
                        adBeans = result.getBanner();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);

                    }
                }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the bound view references are released
        // here rather than in onDestroy.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // BaseFragment uses this layout id as the page's content.
        return R.layout.fragment_flash;
    }
}
