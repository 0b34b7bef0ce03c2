/*
 * Shows the nearby page: a header with an ad banner, a horizontal category grid and ad tiles,
 * above a paged list of shops. onActivityCreated builds the views and adapters in a fixed order,
 * loads the header ads, then asks for location permission. Either answer leads to initLOCATION,
 * which starts a location fix and reloads page 1. Shop requests send the coordinates that getLocal
 * stores in the static LocalUtils arrays, plus a city id or the shown city name, and each reply
 * updates page and max_page for paging. Ad taps go through toWebOrShopInfo, and top-bar buttons
 * send signed-out users to login first.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnCancelBtnListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.nearout.NearIndexResultBean;
import com.callalia.yuandiyoupin.core.http.server.NearOutServer;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearFlAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.NearShopBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.near.CityData;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.me.CaptureActivity;
import com.callalia.yuandiyoupin.core.ui.me.MyQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.CreatQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.core.ui.shop.SpecialAreaActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.callalia.yuandiyoupin.utils.CustomeRecyclerView;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.RoundCornerImageView;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearFragment extends BaseFragment {

    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.ll_saoma)
    LinearLayout llSaoma;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_money_code)
    LinearLayout llMoneyCode;
    @BindView(R.id.ll_gouwuche)
    LinearLayout llGouwuche;
    @BindView(R.id.ll_sxy)
    LinearLayout ll_sxy;
    @BindView(R.id.listContent)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 区县名称
     */

    private String District_name = "";
    /**
     * 定位
     */
    private LocalUtils localUtils = null;

    /**
     * The 1-based page of the shop list. loadMoreData increments it before a request, and each
     * accepted reply overwrites it with the page the server returns.
     */
    private int page = 1;
    /**
     * Empty until a city is picked in onActivityResult. While it is empty, requests send the label
     * text as city instead of an id.
     */
    private String cityId = "";
    private String payUrl = null;


    private NearShopAdapter nearShopAdapter;


    private HeaderViewHolder headerViewHolder;
    private View headerView;
    private NearFlAdapter nearFlAdapter;
    /**
     * String copies of the last fix. Requests read LocalUtils.latLng instead of these fields.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Set to 2 by initPermission and initLOCATION. onRefresh starts a new location attempt only
     * while it is still 1.
     */
    private int diyici = 1;
    private int mDistanceY = 0;


    /**
     * The last header reply, kept for the click handlers. It is null until loadNearAd succeeds,
     * which the tile handlers check before indexing ad2.
     */
    private NearIndexResultBean nearIndexResultBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the fragment's @BindView fields from the returned view, keeping the Unbinder so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_near;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters here. initData needs the header view that initHeaderViews inflates, and
        // initHeaderData needs its holder. initEvent attaches listeners to both adapters, so it
        // must run after they exist.
        initViews();
        initHeaderViews();
        initData();
        initHeaderData();
        initEvent();
        // Header ads load at once, whatever the location state. initPermission then reaches
        // initLOCATION, which loads them again together with page 1 of the shops.
        loadNearAd();
        initPermission();
    }

    private void getLocal() {
        // Called from initLOCATION each time a location provider is on.
        localUtils = LocalUtils.newInstance(getContext());
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped only after a fix with error code 0, so a failed reply
                // leaves it running and changes nothing here.
                if (aMapLocation != null) {

                    if (aMapLocation.getErrorCode() == 0) {
                        // The fix goes into static arrays on LocalUtils, so it outlives this
                        // fragment. loadNearShop reads latLng from there.
                        LocalUtils.ppcd[0] = aMapLocation.getProvince();//获得省
                        LocalUtils.ppcd[1] = aMapLocation.getCity();//获得市
                        LocalUtils.ppcd[2] = aMapLocation.getCountry();//获得国家
                        LocalUtils.ppcd[3] = aMapLocation.getDistrict();//获得区
                        LocalUtils.latLng[0] = aMapLocation.getLatitude();//获得纬度
                        LocalUtils.latLng[1] = aMapLocation.getLongitude();//获得经度
                        //取完坐标后关闭定位
                        localUtils.stopLocation();

                        // The district becomes the label text, which loadNearShop sends as city
                        // while no cityId has been picked.
                        District_name = aMapLocation.getDistrict();//得到区
                        latitude = String.valueOf(LocalUtils.latLng[0]);
                        longitude = String.valueOf(LocalUtils.latLng[1]);
                        tvLocal.setText(District_name);
                        LogUtils.e(District_name + "qqqqqqqqqqq");
                        // Reloads shops with the new coordinates at the current page. Any older
                        // request still in flight is dropped by the shopRequests check.
                        loadNearShop();
                    }
                }
            }
        });


        //开启定位
        localUtils.startLocation();


    }

    private void initHeaderViews() {

        // Inflated without a parent because initData hands it to the shop adapter as its header.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_near, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);

        // A horizontal grid with span 2 lays the categories out in two rows that scroll sideways,
        // filling each column top to bottom.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));


    }

    private void initHeaderData() {
        nearFlAdapter = new NearFlAdapter();
        headerViewHolder.listFl.setAdapter(nearFlAdapter);
        // The banner's images arrive later, in setViewData through banner.update.
        headerViewHolder.banner.setImageLoader(new BannerImageLoader());
    }


    private void initData() {
        nearShopAdapter = new NearShopAdapter();
        // The header becomes the top of the shop list, ahead of the shop items.
        nearShopAdapter.setHeaderView(headerView);
        listContent.setAdapter(nearShopAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        UserInfo.getInstance().isLogin();
    }

    private OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // position indexes ad1, the same list handed to banner.update in setViewData.
            toWebOrShopInfo(nearIndexResultBean.getAd1().get(position));
        }
    };

    private void initViews() {

        StatusBarUtils.setPaddingHeight(lyTop);

        listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initEvent() {
        nearFlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the shop list for the tapped category's id and name.
                ShopListActivity.start(getActivity(), nearFlAdapter.getItem(position).getId(), nearFlAdapter.getItem(position).getName());
                LogUtils.e(nearFlAdapter.getItem(position).getName());
            }
        });
        nearShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped shop by its shop_id, passing its name along.
                ShopDetailActivity.start(getActivity(), nearShopAdapter.getItem(position).getShop_id(), nearShopAdapter.getItem(position).getShop_name());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadMoreData advances the page. The reply either appends shops or, on the last
                // page, turns load-more off.
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While diyici is still 1, a pull starts a full location attempt. Otherwise it
                // shows a toast pointing to the location permission setting and reloads page 1
                // with whatever coordinates LocalUtils already holds.
                if (diyici == 1) {
                    initLOCATION();
                } else {
                    ToastUtils.showLong("获取位置失败，请前往个人中心-设置-打开定位权限");
                    page = 1;
                    // Clearing and notifying here empties the list at once rather than waiting for
                    // the reply.
                    nearShopAdapter.getData().clear();
                    nearShopAdapter.notifyDataSetChanged();
                    loadNearAd();
                    loadNearShop();
                }

            }
        });


        // Tiles iv1 to iv6 map to ad2 indices 0 to 5. The size guard ignores taps on tiles that
        // have no ad, and taps before the ads have loaded.
        headerViewHolder.iv1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 1) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(0));
                }
            }
        });
        headerViewHolder.iv2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 2) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(1));
                }
            }
        });
        headerViewHolder.iv3.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 3) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(2));
                }
            }
        });
        headerViewHolder.iv4.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 4) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(3));
                }
            }
        });
        headerViewHolder.iv5.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 5) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(4));
                }
            }
        });
        headerViewHolder.iv6.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 6) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(5));
                }
            }
        });

        // ivv_1 to ivv_4 map to ad2 indices 0 to 3, the ads they show.
        headerViewHolder.ivv_1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 1) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(0));
                }
            }
        });
        headerViewHolder.ivv_2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 2) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(1));
                }
            }
        });
        headerViewHolder.ivv_3.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 3) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(2));
                }
            }
        });
        headerViewHolder.ivv_4.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (nearIndexResultBean != null && nearIndexResultBean.getAd2().size() >= 4) {
                    toWebOrShopInfo(nearIndexResultBean.getAd2().get(3));
                }
            }
        });
        headerViewHolder.banner.setOnBannerListener(onBannerListener);
        llSaoma.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Signed-out users go to login instead. Signed-in users still pass the camera and
                // storage checks in saoma before scanning.
                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    saoma();
                }
            }
        });
        llCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(MyQrCodeActivity.class);

                }
            }
        });
        llMoneyCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    // Only a shop status of exactly "1" opens the payment code screen with the
                    // user's pay_url. Any other status shows a toast instead.
                    if (UserInfo.getInstance().getShopStatus().equals("1")) {

                        CreatQrCodeActivity.start(mContext, UserInfo.getInstance().getpay_url());

                    } else {
                        ToastUtils.showShort("您不是商家");
                    }

                }
            }
        });
        llGouwuche.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(ShopCarActivity.class);
                }


            }
        });

        ll_sxy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.startWebActivity(mContext, "帮助中心", "http://mall.example/M/index/saveAllMessage/type/2.html");

            }
        });

    }


    /**
     * 申请定位权限
     */
    private void initPermission() {
        // This is set before the prompt appears. A pull-to-refresh during the prompt therefore
        // takes the toast-and-reload path rather than starting a second location attempt.
        diyici = 2;
        // Denial and grant both lead to initLOCATION, so page 1 of the shops loads after either
        // answer.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                )
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> strings) {

                        initLOCATION();

                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //同意

                        initLOCATION();


                    }
                })
                .start();
    }

    private void initLOCATION() {
        // Set here too, because onRefresh can call this method directly.
        diyici = 2;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on counts as location being available. With both off, the user is
        // asked whether to open the settings.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps || network) {
            //定位服务已开启
            getLocal();
            // getLocal only starts the fix. This reload runs at once with the coordinates
            // LocalUtils holds now, and a successful fix later loads the shops again.
            page = 1;
            nearShopAdapter.getData().clear();
            nearShopAdapter.notifyDataSetChanged();
            loadNearAd();
            loadNearShop();
        } else {
            //询问是否进入设置页面
            new ZQAlertView(getActivity())
                    .setText("是否打开定位？")
                    .setCancelBtnListener(new OnCancelBtnListener() {
                        @Override
                        public void onCancel() {
                            // Both buttons end the pull-to-refresh as failed, and no data is
                            // reloaded in this branch.
                            refresh.finishRefresh(false);
                        }
                    })
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            refresh.finishRefresh(false);
                            // Opens the system location settings screen on top of the app.
                            Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(mIntent);
                        }
                    }).show();
        }
    }


    private void toWebOrShopInfo(AdBean adBean) {
        // A link of "0" means the ad has no target, so the tap does nothing.
        if (adBean.getLink().equals("0")) {
            return;
        }
        // The module is matched by substring in this order, so the first match wins: a module
        // containing both goods and shop opens goods. A module that matches none of the branches
        // does nothing. The link is passed as the goods, shop or category id, appended as the
        // article id, or opened as a full URL for link and false.
        if (adBean.getModule().contains("goods")) {
            GoodsInfo2Activity.start(mContext, adBean.getLink());
        } else if (adBean.getModule().contains("shop")) {
            ShopDetailActivity.start(mContext, adBean.getLink(), adBean.getTitle());
        } else if (adBean.getModule().contains("category")) {
            SpecialAreaActivity.start(mContext, adBean.getLink(), "专区");
        } else if (adBean.getModule().contains("article")) {
            String url = "http://mall.example//index.php/Api/Articleout/articleDetail?id=" + (adBean.getLink());
            WebToolsActivity.startWebActivity(mContext, "", url);
        } else if (adBean.getModule().contains("link")) {
            WebToolsActivity.startWebActivity(mContext, "", adBean.getLink());
        } else if (adBean.getModule().contains("false")) {
            WebToolsActivity.startWebActivity(mContext, "", adBean.getLink());
        }
    }

    @OnClick({R.id.tv_local, R.id.rl_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_local:
                SelCityActivity.start(getActivity());

                break;
            case R.id.rl_search:
                // Passes the picked city id, empty if none, together with the label text.
                SearchShopActivity.start(mContext, cityId, TextViewUtils.getText(tvLocal, ""));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only a successful result that carries data updates the
        // city.
        if (resultCode == Activity.RESULT_OK && data != null) {
            tvLocal.setText(data.getStringExtra("city"));
            CityData cityBean = (CityData) data.getSerializableExtra("cityBean");
            // From here on, requests send city_id instead of the label text.
            cityId = cityBean.getId();
            // Resetting page to 1 and clearing the no-more-data flag lets load-more work again for
            // the new city. The old list stays visible until the page-1 reply clears it.
            page = 1;
            refresh.setNoMoreData(false);
            loadNearShop();
        }
    }

    /**
     * The last page number reported by the server, compared with page after each reply.
     */
    private int max_page;
    /** Counts loadNearShop requests; only the reply to the newest one is shown. */
    private int shopRequests;

    /**
     * 加载附近商家
     */
    private void loadNearShop() {

        Map<String, String> map = new HashMap<>(10);


        map.put("page", String.valueOf(page));
        // Coordinates come from LocalUtils.latLng, so before any fix the request carries whatever
        // that array already holds.
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));

        // city_id and city are never both sent. A picked id wins; otherwise the label text goes as
        // city. For example, before any pick and with the label showing a district name, the
        // request carries that district as city.
        if (!TextUtils.isEmpty(cityId)) {
            map.put("city_id", cityId);
        } else {
            map.put("city", TextViewUtils.getText(tvLocal, ""));
        }

        // The counter is bumped on each call before the request is built. The callback reads it
        // again on the main thread, where observeOn delivers the reply.
        final int request = ++shopRequests;
        addSubscription(ShopoutServer.Builder.getServer().shop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<NearShopBean>(refresh) {
                    @Override
                    public void handleSuccess(NearShopBean result) {
                        // A fix, a refresh or a new city may each request page 1 while an older
                        // request is still on its way: that older reply is dropped, whenever it
                        // lands. Page 1 replaces the list, later pages append.
                        if (request != shopRequests) return;
                        if (result.getPage() == 1) nearShopAdapter.getData().clear();
                        nearShopAdapter.addData(result.getList().getShop());
                        // page follows the server's value, so the next loadMoreData continues from
                        // the page actually shown.
                        page = result.getPage();
                        max_page = result.getMax_page();
                        // Load-more is turned off only when the reply is exactly the last page.
                        // For example, with max_page 3, the third page's reply ends paging, and
                        // pages 1 and 2 leave it on.
                        if (page == max_page) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }

                    }
                })

        );
    }

    private void loadNearAd() {
        addSubscription(NearOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<NearIndexResultBean>(getContext()) {
                    @Override
                    public void handleSuccess(NearIndexResultBean result) {
                        setViewData(result);
                    }
                })
        );
    }

    private void setViewData(NearIndexResultBean resultBean) {


        // Stored first, so the tile and banner click handlers index the same lists the views were
        // filled from.
        nearIndexResultBean = resultBean;
        headerViewHolder.banner.update(resultBean.getAd1());
        // setNewData replaces the category list rather than appending to it.
        nearFlAdapter.setNewData(resultBean.getCatelist());

        // Ad i fills image i and caption i. These lists hold six views each, so the loops rely on
        // ad2 having at most six entries. Tiles beyond ad2's size keep whatever they showed
        // before.
        for (int i = 0; i < resultBean.getAd2().size(); i++) {
            LogUtils.e(resultBean.getAd2().get(i).getPhoto());
            ImageLoadUitls.loadImage(headerViewHolder.imageViews.get(i), resultBean.getAd2().get(i).getPhoto());
            headerViewHolder.textViews.get(i).setText(resultBean.getAd2().get(i).getTitle());

        }
        // The same ads go to the rounded tiles ivv_1 to ivv_4. Entries 4 and 5 land again on iv5
        // and iv6, which imageViewss shares with imageViews, with the same photo.
        for (int i = 0; i < resultBean.getAd2().size(); i++) {
            ImageLoadUitls.loadImage(headerViewHolder.imageViewss.get(i), resultBean.getAd2().get(i).getPhoto());
        }

    }


    /**
     * 分页加载
     */
    private void loadMoreData() {
        // The page is advanced before the request. handleSuccess then overwrites it with the page
        // the server returns.
        page++;
        loadNearShop();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Empties the list, resets paging to page 1 and reloads both the shops and the header ads.
        nearShopAdapter.getData().clear();
        nearShopAdapter.notifyDataSetChanged();
        page = 1;
        loadNearShop();
        loadNearAd();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fragment's own view bindings made in onCreateView.
        unbinder.unbind();
        // localUtils exists only after getLocal has run, so it may still be null here.
        if (null != localUtils) {
            localUtils.destroyLocation();
        }
    }


    /**
     * Holds the header's views, bound by the generated NearFragment$HeaderViewHolder_ViewBinding.
     * The three list fields carry no annotations here and are filled by that class.
     */
    class HeaderViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.list_fl)
        CustomeRecyclerView listFl;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.iv_6)
        ImageView iv6;
        @BindView(R.id.iv_5)
        ImageView iv5;

        @BindView(R.id.ivv_1)
        RoundCornerImageView ivv_1;
        @BindView(R.id.ivv_2)
        RoundCornerImageView ivv_2;
        @BindView(R.id.ivv_3)
        RoundCornerImageView ivv_3;
        @BindView(R.id.ivv_4)
        RoundCornerImageView ivv_4;

        List<ImageView> imageViews;
        List<ImageView> imageViewss;
        List<TextView> textViews;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void saoma() {
        // The camera is checked first. Each missing permission is requested on the host activity
        // and the method returns, so a later tap is needed to reach CaptureActivity.
        int cameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // The toast shows only when the system says a rationale should be shown, which it does
            // after an earlier denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            // 11003 and 11004 are the request codes the permission results come back with.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);

            return;
        } else {
            int storagePermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);
                return;
            } else {
                toActivity(CaptureActivity.class);

            }
        }
    }
}
