/*
 * Lists the shops of one industry near the user, page by page. onCreate starts a location request,
 * reads the industry id and name from the Intent, and wires pull-to-refresh, load-more and item
 * clicks. The first page is fetched only when a successful location fix arrives. That fix is
 * written into the static LocalUtils arrays, which this list and the shop detail screens read
 * their coordinates from. The refresh listener and the response handler share the page and
 * max_page fields, and the handler overwrites page with the value the server reports.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.NearShopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopListActivity extends BaseActivity {
    RecyclerView listContent;
    SmartRefreshLayout refresh;
    RelativeLayout ll;
    TextView tvTitle;
    ImageView ivRight;
    RelativeLayout rlTitle;
    ImageView iv_shop_back;
    private String industyId = null;
    private String industyName = null;
    private NearShopAdapter nearShopAdapter;
    /**
     * The page to request, counting from 1; load-more increments it before the call and refresh
     * resets it to 1.
     */
    private int page = 1;
    private int max_page;

    public static void start(Context context, String industyId ,String industyName){
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("industyId", industyId);
        intent.putExtra("industyName", industyName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        getLocal();
        initViews();
        initEvent();
    }

    private LocalUtils localUtils=null;
    private void getLocal() {
        localUtils=LocalUtils.newInstance(this);
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 marks a successful fix; any other result is ignored, and no list
                // loads until a fix succeeds.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    LocalUtils.ppcd[0] = aMapLocation.getProvince();
                    LocalUtils.ppcd[1] = aMapLocation.getCity();
                    LocalUtils.ppcd[2] = aMapLocation.getCountry();
                    LocalUtils.ppcd[3] = aMapLocation.getDistrict();
                    LocalUtils.latLng[0] = aMapLocation.getLatitude();
                    LocalUtils.latLng[1] = aMapLocation.getLongitude();
                    // Location stops after the first good fix, so later updates do not trigger
                    // more first-page loads.
                    localUtils.stopLocation();
                    loadNearShop();
                }
            }
        });
        localUtils.startLocation();

    }

    private void initViews() {
        // When the extras are absent, industry "0" and a generic title are used.
        industyId = getSerializableExtra("industyId", "0");
        industyName = getSerializableExtra("industyName", "商家");
        tvTitle.setText(industyName);
        nearShopAdapter = new NearShopAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(nearShopAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more requests page 3, and handleSuccess
                // then sets page from the server's reply.
                page++;
                loadNearShop();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The rows are cleared before the request because handleSuccess appends, which
                // would otherwise leave the old rows above the reloaded first page.
                nearShopAdapter.getData().clear();
                nearShopAdapter.notifyDataSetChanged();
                loadNearShop();
            }
        });
        nearShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped shop's id and name to the detail screen, which uses the name
                // as its title.
                ShopDetailActivity.start(mContext,nearShopAdapter.getItem(position).getShop_id(),nearShopAdapter.getItem(position).getShop_name());
            }
        });
    }

    /**
     * 加载附近的商家
     */
    private void loadNearShop() {
        Map<String, String> map = new HashMap<>(10);
        map.put("page",String.valueOf(page));
        map.put("industry_id", industyId);
        map.put("latitude",String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        addSubscription(ShopoutServer.Builder.getServer().shop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<NearShopBean>(refresh) {
                    @Override
                    public void handleSuccess(NearShopBean result) {

                        // Rows are always appended to the current list; only onRefresh empties it.
                        nearShopAdapter.addData(result.getList().getShop());
                        page = result.getPage();
                        max_page = result.getMax_page();

                        // Example: with max_page 3, the third successful load sets page to 3, and
                        // the layout then stops offering load-more.
                        if (page == max_page) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Opens search with empty strings for both arguments.
                SearchShopActivity.start(mContext,"","");
                break;
            case R.id.iv_shop_back:
                finish();
                break;
        }
    }
}
