/*
 * Builds the shop home screen: a two-column goods grid whose first item is a header holding
 * banners, a category strip, a news ticker, ad tiles, and flash-sale and group-buy blocks.
 * onActivityCreated sets up the views, inflates and binds the header, attaches adapters and
 * listeners, then starts two requests. The index request fills the header through setViewData; the
 * paged goods request appends to the grid. Pull-to-refresh reloads both from page 1, load-more
 * asks for the next page, and the flash-sale countdown reloads the index when it ends. The index
 * result is kept in bean and the ad4 fields so click handlers can read it later.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.widgets.VerticalScrollTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.bean.indexout.NewsBean;
import com.callalia.yuandiyoupin.core.bean.indexout.ShopIndexResultBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.http.server.IndexOutServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.goods.GoodsAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.Goods1Adapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.ShopZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.me.CaptureActivity;
import com.callalia.yuandiyoupin.core.ui.me.MyQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.me.collect.CreatQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.flash.FlashActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.core.ui.shop.group.GroupActivity;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.callalia.yuandiyoupin.utils.CustomeRecyclerView;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：商城的首页
 */

public class ShopFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.iv_shop_car)
    LinearLayout ivShopCar;

    /**
     * Main grid. It gets a two-column GridLayoutManager in initViews, and the GoodsAdapter with
     * the header as its first item in initData.
     */
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Pull-to-refresh and load-more container. Its listener is set in initEvent, and loadShopNext
     * hands it to the subscriber and marks it as out of data on the last page.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Cart count badge, shown only when loadcartNum receives a count other than "0".
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_saoma)
    LinearLayout llSaoma;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_moneyCode)
    LinearLayout llMoneyCode;
    @BindView(R.id.ll_gouwuche)
    LinearLayout llGouwuche;
    @BindView(R.id.ll_sxy)
    LinearLayout ll_sxy;

    /**
     * Inflated once in initHeaderView and added to goodsAdapter in initData, so initHeaderView
     * must run first.
     */
    private View headerView;

    /**
     * Holds the header's views. It binds itself in its constructor, because the header is not part
     * of the fragment layout bound in onCreateView.
     */
    private HeaderViewHolder headerViewHolder;
    private ShopZhuanQuAdapter zhuanQuAdapter;

    /**
     * The last index result. The banner click handlers index into its ad1 and ad2 lists, and it
     * stays null until the first successful index load.
     */
    private ShopIndexResultBean bean = null;
    /**
     * Goods list page: starts at 1, is incremented before a load-more, is reset to 1 on refresh,
     * and is overwritten by the server's page on success.
     */
    private int page = 1;
    /**
     * Last page number reported by the server; when page equals it, load-more is closed.
     */
    private int max_page;
    private GoodsAdapter goodsAdapter;
    private Goods1Adapter goods1Adapter = null;
    /**
     * Flash-sale countdown. Each index load replaces it and cancels the previous one first.
     */
    CountDownTimer timer;
    /**
     * Seconds left in the flash sale, taken from the last index result and multiplied by 1000 for
     * the timer.
     */
    private long djsTime = 0;
    /**
     * The four ad4 groups from the last index result. The ad image click handlers read them, and
     * they are null until setViewData runs.
     */
    private ShopIndexResultBean.Ad41Bean ad41Beans;
    private ShopIndexResultBean.Ad42Bean ad42Beans;
    private ShopIndexResultBean.Ad43Bean ad43Beans;
    private ShopIndexResultBean.Ad44Bean ad44Beans;
    Unbinder unbinder;
    private String payUrl = null;

    @Override
    public int setContent() {
        return R.layout.fragment_shop;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This order is required. initHeaderView creates headerView and goods1Adapter before initData
     * adds the header to goodsAdapter. initHeaderData creates zhuanQuAdapter before initEvent sets
     * its listener. Both loads come last because their results write into those adapters and
     * header views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initHeaderView();
        initData();
        initHeaderData();
        initEvent();
        loadShopIndex();//商城首页列表
        loadShopNext();//精选商品列表


    }

    private void initViews() {
        //设置view的高度为状态栏加标题栏的高度
        StatusBarUtils.setPaddingHeight(rlTop);

        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }


    private void initHeaderView() {
        // Inflated with a null parent, so it is not attached to anything here; goodsAdapter adds
        // it as a header in initData.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_shop, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.banner1.setImageLoader(new BannerImageLoader());
        headerViewHolder.banner2.setImageLoader(new BannerImageLoader());
        // The category strip scrolls sideways in two rows. setSeekBar turns its scroll position
        // into the seek bar's progress.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
        // Today's goods scroll sideways in a single row.
        headerViewHolder.listToday.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));

        goods1Adapter = new Goods1Adapter();
        headerViewHolder.listToday.setAdapter(goods1Adapter);
        setSeekBar();

    }

    /**
     * Uses the seek bar as a scroll indicator for listFl: max is the scrollable distance and
     * progress is the current offset. Zero padding and zero thumb offset keep the thumb flush with
     * the track ends, so progress 0 and max sit at the edges.
     */
    private void setSeekBar() {
        headerViewHolder.seekBar.setPadding(0, 0, 0, 0);
        headerViewHolder.seekBar.setThumbOffset(0);

        headerViewHolder.listFl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent is the visible width, range the total content width and offset the
                // distance scrolled, all in listFl's scroll units. Example: range 1500 and extent
                // 1000 give max 500, and an offset of 250 puts the thumb halfway.
                int extent = headerViewHolder.listFl.computeHorizontalScrollExtent();
                int range = headerViewHolder.listFl.computeHorizontalScrollRange();
                int offset = headerViewHolder.listFl.computeHorizontalScrollOffset();

                Log.i("dx------", range + "****" + extent + "****" + offset);
                // The seek bar's thumb drawable must be a GradientDrawable, or this cast throws
                // ClassCastException. Its size is reset to 70 by 5 on every scroll callback.
                GradientDrawable thumb = (GradientDrawable) headerViewHolder.seekBar.getThumb();
                thumb.setSize(70, 5);
                headerViewHolder.seekBar.setMax(range - extent);
                // dx is the horizontal change since the last callback. A zero dx sets progress to
                // 0; either scroll direction sets it to offset.
                if (dx == 0) {
                    headerViewHolder.seekBar.setProgress(0);
                } else if (dx > 0) {
                    Log.i("dx------", "右滑");
                    headerViewHolder.seekBar.setProgress(offset);
                } else if (dx < 0) {
                    Log.i("dx------", "左滑");
                    headerViewHolder.seekBar.setProgress(offset);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * openLoadAnimation turns on the adapter's item animation. The header is added before the
     * adapter is set on the grid, so the grid shows it as its first item.
     */
    private void initData() {
        goodsAdapter = new GoodsAdapter(getActivity());
        goodsAdapter.openLoadAnimation();
        goodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(goodsAdapter);
    }

    /**
     * The category strip adapter starts empty; setViewData fills it from catelist.
     */
    private void initHeaderData() {
        zhuanQuAdapter = new ShopZhuanQuAdapter();
        headerViewHolder.listFl.setAdapter(zhuanQuAdapter);
    }


    /**
     * Wires every click and refresh listener. It reads zhuanQuAdapter, goodsAdapter, goods1Adapter
     * and headerViewHolder, so it must run after all of them are created.
     */
    private void initEvent() {
        zhuanQuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the area for the tapped category, passing its id and name.
                SpecialAreaActivity.start(mContext, zhuanQuAdapter.getItem(position).getId(), zhuanQuAdapter.getItem(position).getName());
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo2Activity.start(mContext, String.valueOf(goodsAdapter.getItem(position).getId()));
            }
        });

        // Load-more asks for the next page; refresh reloads the index and restarts the goods list
        // at page 1.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Opens the tapped news item's article in the web view under a fixed title.
        headerViewHolder.vstvArtical.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener<NewsBean>() {
            @Override
            public void onClick(NewsBean item, int position) {
                String url = "http://mall.example/Api/Articleout/articleDetail.html?id=" + item.getId();
                WebToolsActivity.startWebActivity(mContext, "资讯详情", url);

            }
        });
        headerViewHolder.banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bean's ad1 list. setViewData gives banner1 that same list, so
                // banner positions and list positions line up.
                bannerJump(bean.getAd1().get(position).getModule(), bean.getAd1().get(position).getLink(), bean.getAd1().get(position).getTitle());
            }
        });
        headerViewHolder.banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Same pairing as banner1, using ad2.
                bannerJump(bean.getAd2().get(position).getModule(), bean.getAd2().get(position).getLink(), bean.getAd2().get(position).getTitle());
            }
        });
        goods1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo2Activity.start(mContext, String.valueOf(goods1Adapter.getItem(position).getId()));

            }
        });


        // Each pair of ad images reads from one ad4 group, item 0 then item 1: images 1–2 use
        // ad4_1, 3–4 use ad4_2, 5–6 use ad4_3 and 7–8 use ad4_4. The group fields are filled only
        // in setViewData; a tap before then, or on an image its group has no item for, does nothing.
        headerViewHolder.ivAd41Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad41Beans == null || ad41Beans.getGoods_list().size() < 1) return;
                bannerJump(ad41Beans.getGoods_list().get(0).getModule(),
                        ad41Beans.getGoods_list().get(0).getLink(),
                        ad41Beans.getGoods_list().get(0).getTitle());
            }
        });
        headerViewHolder.ivAd42Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad41Beans == null || ad41Beans.getGoods_list().size() < 2) return;
                bannerJump(ad41Beans.getGoods_list().get(1).getModule(),
                        ad41Beans.getGoods_list().get(1).getLink(),
                        ad41Beans.getGoods_list().get(1).getTitle());
            }
        });
        headerViewHolder.ivAd43Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad42Beans == null || ad42Beans.getGoods_list().size() < 1) return;
                bannerJump(ad42Beans.getGoods_list().get(0).getModule(),
                        ad42Beans.getGoods_list().get(0).getLink(),
                        ad42Beans.getGoods_list().get(0).getTitle());
            }
        });
        headerViewHolder.ivAd44Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad42Beans == null || ad42Beans.getGoods_list().size() < 2) return;
                bannerJump(ad42Beans.getGoods_list().get(1).getModule(),
                        ad42Beans.getGoods_list().get(1).getLink(),
                        ad42Beans.getGoods_list().get(1).getTitle());
            }
        });
        headerViewHolder.ivAd45Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad43Beans == null || ad43Beans.getGoods_list().size() < 1) return;
                bannerJump(ad43Beans.getGoods_list().get(0).getModule(),
                        ad43Beans.getGoods_list().get(0).getLink(),
                        ad43Beans.getGoods_list().get(0).getTitle());
            }
        });
        headerViewHolder.ivAd46Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad43Beans == null || ad43Beans.getGoods_list().size() < 2) return;
                bannerJump(ad43Beans.getGoods_list().get(1).getModule(),
                        ad43Beans.getGoods_list().get(1).getLink(),
                        ad43Beans.getGoods_list().get(1).getTitle());
            }
        });
        headerViewHolder.ivAd47Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad44Beans == null || ad44Beans.getGoods_list().size() < 1) return;
                bannerJump(ad44Beans.getGoods_list().get(0).getModule(),
                        ad44Beans.getGoods_list().get(0).getLink(),
                        ad44Beans.getGoods_list().get(0).getTitle());
            }
        });
        headerViewHolder.ivAd48Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad44Beans == null || ad44Beans.getGoods_list().size() < 2) return;
                bannerJump(ad44Beans.getGoods_list().get(1).getModule(),
                        ad44Beans.getGoods_list().get(1).getLink(),
                        ad44Beans.getGoods_list().get(1).getTitle());
            }
        });
        headerViewHolder.tvGdhh.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the literal "2" and a fixed title to the today's goods screen.
                GoodGoodsTodayActivity.start(mContext, "2", "今日好货");

            }
        });
        headerViewHolder.lyGroup.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(GroupActivity.class);

            }
        });
        headerViewHolder.lyFlash.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(FlashActivity.class);

            }
        });

        headerViewHolder.ll_gengduo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(MessageCenterActivity.class);

            }
        });
        llSaoma.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Scanning needs a login. Without one the user is sent to login; with one, saoma
                // still checks permissions before opening the scanner.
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
                    // Only a shop status of exactly "1" opens the payment QR screen, using the
                    // stored pay URL; any other status shows a toast saying the user is not a
                    // merchant. equals is called on the status, so it must not be null.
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
                // Opens the same screen as the header's ll_gengduo.
                toActivity(MessageCenterActivity.class);

            }
        });

    }

    /**
     * Routes a tap on any banner or ad tile by module. goods, shop and category use link as an id;
     * article builds an article URL from it; link and false open link itself in the web view. A
     * link of "0" means no target, and any other module does nothing. equals is called on link and
     * module, so neither may be null.
     */
    protected void bannerJump(String module, String link, String title) {
        if (link.equals("0")) {
            return;
        } else if (module.equals("goods")) {
            GoodsInfo2Activity.start(mContext, link);

        } else if (module.equals("shop")) {

            ShopDetailActivity.start(mContext, link, title);
        } else if (module.equals("category")) {
            SpecialAreaActivity.start(mContext, link, title);
        } else if (module.equals("article")) {

            String url = "http://mall.example//index.php/Api/Articleout/articleDetail?id=" + link;

            WebToolsActivity.startWebActivity(mContext, title, url);
        } else if (module.equals("link")) {
            WebToolsActivity.startWebActivity(mContext, title, link);

        } else if (module.equals("false")) {
            WebToolsActivity.startWebActivity(mContext, title, link);

        }
    }

    @OnClick({R.id.iv_search, R.id.iv_shop_car, R.id.cv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                    return;
                }
                // The camera permission is checked first, then storage read. When either is
                // missing, that permission is requested and the scanner does not open. The
                // explanatory toast shows only when the system reports that a rationale should be
                // shown.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
                    }
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);

                } else {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
                        }
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);

                    } else {
                        toActivity(CaptureActivity.class);
                    }

                }
                break;
            case R.id.iv_shop_car:
                // isLogin is inherited from BaseFragment; the cart opens only when it returns
                // true.
                if (isLogin()) {
                    toActivity(ShopCarActivity.class);
                }
                break;
            case R.id.cv_search:
                toActivity(SearchGoodsActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 加载商城首页
     */
    private void loadShopIndex() {

        // Runs the request on an IO thread and delivers the result on the main thread, where
        // setViewData touches views. A failure is ignored, so the header keeps its previous
        // content.
        addSubscription(IndexOutServer.Builder.getServer().mall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopIndexResultBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopIndexResultBean result) {
                        setViewData(result);
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }

    /**
     * 加载精选商品列表
     */
    private void loadShopNext() {

        // Asks for page number page with hot_id 1; both values are sent as strings.
        Map<String, String> map = new HashMap<>(6);
        map.put("page", String.valueOf(page));
        map.put("hot_id", String.valueOf(1));

        addSubscription(GoodsoutServer.Builder.getServer().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {
                        goodsAdapter.addData(result.getList());
                        // The server's page replaces the local count, so a later load-more
                        // continues from the page actually returned. Example: receiving page 3
                        // with max_page 3 closes load-more and shows the no-more-data state.
                        page = result.getPage();
                        max_page = result.getMax_page();
                        if (page == max_page) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) page--;
                    }
                }));
    }


    /**
     * Fills the whole header from one index result, restarts the flash-sale countdown and stores
     * the ad4 groups for the click handlers. Nested getters are used without null checks, so the
     * result must carry goods_flash, goods_today, goods_group, catelist, news and all four ad4
     * groups, each with a non-null goods list where one is read.
     */
    private void setViewData(ShopIndexResultBean resultBean) {
        djsTime = resultBean.getGoods_flash().getReset_time();
        // 停掉上一次的倒计时，避免多个倒计时同时运行
        if (timer != null) {
            timer.cancel();
        }
        // Counts down djsTime seconds in one-second ticks, each rewriting the hour, minute and
        // second boxes. When it finishes it reloads the index, and that load builds the next
        // timer. Example: a reset_time of 90 gives 90000 ms, ticking about once a second for 90
        // seconds.
        timer = new CountDownTimer(djsTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                formatTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                loadShopIndex();
            }
        };
        // A zero or negative reset time leaves the new timer unstarted, so no countdown runs, no
        // reload is scheduled, and the boxes keep their last text.
        if (djsTime > 0) {
            timer.start();
        }

        this.bean = resultBean;
        //轮播图
        headerViewHolder.banner1.update(resultBean.getAd1());
        headerViewHolder.banner2.update(resultBean.getAd2());
        //专区
        zhuanQuAdapter.setNewData(resultBean.getCatelist());
        // The indicator is made visible only when there are more than 10 categories. This class
        // never hides it again, so it stays visible after a later load with fewer.
        if (resultBean.getCatelist().size() > 10) {
            headerViewHolder.seekBar.setVisibility(View.VISIBLE);
        }

        // Today's goods are replaced, so an index reload (refresh or the flash-sale timer) does
        // not repeat them.
        goods1Adapter.setNewData(resultBean.getGoods_today().getGoods_list());

        // Replaces the ticker's items and starts it scrolling.
        headerViewHolder.vstvArtical.setDataSource(resultBean.getNews());
        headerViewHolder.vstvArtical.startPlay();

        // Stored for the ad image click handlers. The loads below set an image only when its group
        // has enough items; with a short list, an image keeps whatever it showed before.
        ad41Beans = resultBean.getAd4_1();
        ad42Beans = resultBean.getAd4_2();
        ad43Beans = resultBean.getAd4_3();
        ad44Beans = resultBean.getAd4_4();
        headerViewHolder.ad4Title1.setText(resultBean.getAd4_1().getTitle());
        headerViewHolder.ad4Title2.setText(resultBean.getAd4_2().getTitle());
        headerViewHolder.ad4Title3.setText(resultBean.getAd4_3().getTitle());
        headerViewHolder.ad4Title4.setText(resultBean.getAd4_4().getTitle());
        headerViewHolder.ad4Con1.setText(resultBean.getAd4_1().getContent());
        headerViewHolder.ad4Con2.setText(resultBean.getAd4_2().getContent());
        headerViewHolder.ad4Con3.setText(resultBean.getAd4_3().getContent());
        headerViewHolder.ad4Con4.setText(resultBean.getAd4_4().getContent());

        //展示图片AD4
        if (resultBean.getAd4_1().getGoods_list().size() >= 1) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd41Img, resultBean.getAd4_1().getGoods_list().get(0).getPhoto());
        }
        if (resultBean.getAd4_1().getGoods_list().size() >= 2) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd42Img, resultBean.getAd4_1().getGoods_list().get(1).getPhoto());
        }
        if (resultBean.getAd4_2().getGoods_list().size() >= 1) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd43Img, resultBean.getAd4_2().getGoods_list().get(0).getPhoto());
        }
        if (resultBean.getAd4_2().getGoods_list().size() >= 2) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd44Img, resultBean.getAd4_2().getGoods_list().get(1).getPhoto());
        }
        if (resultBean.getAd4_3().getGoods_list().size() >= 1) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd45Img, resultBean.getAd4_3().getGoods_list().get(0).getPhoto());
        }
        if (resultBean.getAd4_3().getGoods_list().size() >= 2) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd46Img, resultBean.getAd4_3().getGoods_list().get(1).getPhoto());
        }
        if (resultBean.getAd4_4().getGoods_list().size() >= 1) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd47Img, resultBean.getAd4_4().getGoods_list().get(0).getPhoto());
        }
        if (resultBean.getAd4_4().getGoods_list().size() >= 2) {
            ImageLoadUitls.loadImage(headerViewHolder.ivAd48Img, resultBean.getAd4_4().getGoods_list().get(1).getPhoto());
        }
        //秒杀数字转化字体
        Typeface mTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "Oswald_Bold.ttf");
        headerViewHolder.tv_ms_text1.setTypeface(mTypeFace);
        headerViewHolder.tv_ms_text2.setTypeface(mTypeFace);
        headerViewHolder.tv_ms_text3.setTypeface(mTypeFace);

        headerViewHolder.tv_ms_text1_2.setTypeface(mTypeFace);
        headerViewHolder.tv_ms_text2_2.setTypeface(mTypeFace);
        headerViewHolder.tv_ms_text3_2.setTypeface(mTypeFace);
            /*添加横线*/
        headerViewHolder.tv_ms_text1_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        headerViewHolder.tv_ms_text2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        headerViewHolder.tv_ms_text3_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Up to three flash-sale items fill fixed slots in order. Each slot's tvY label becomes
        // visible when its item exists and is only ever made visible here.
        if (resultBean.getGoods_flash().getGoods_list().size() >= 1) {
            headerViewHolder.tvY1.setVisibility(View.VISIBLE);
            headerViewHolder.tv_ms_text1.setText(resultBean.getGoods_flash().getGoods_list().get(0).getPrice());
            // The market price gets a "¥ " prefix; the sale price is shown exactly as the server
            // sends it.
            headerViewHolder.tv_ms_text1_2.setText("¥ " + resultBean.getGoods_flash().getGoods_list().get(0).getMarket_price());

            ImageLoadUitls.loadImage(headerViewHolder.ivMs1, resultBean.getGoods_flash().getGoods_list().get(0).getThumb());
        }
        if (resultBean.getGoods_flash().getGoods_list().size() >= 2) {
            headerViewHolder.tvY2.setVisibility(View.VISIBLE);
            headerViewHolder.tv_ms_text2.setText(resultBean.getGoods_flash().getGoods_list().get(1).getPrice());
            headerViewHolder.tv_ms_text2_2.setText("¥ " + resultBean.getGoods_flash().getGoods_list().get(1).getMarket_price());
            ImageLoadUitls.loadImage(headerViewHolder.ivMs2, resultBean.getGoods_flash().getGoods_list().get(1).getThumb());
        }
        if (resultBean.getGoods_flash().getGoods_list().size() >= 3) {
            headerViewHolder.tvY3.setVisibility(View.VISIBLE);
            headerViewHolder.tv_ms_text3.setText(resultBean.getGoods_flash().getGoods_list().get(2).getPrice());
            headerViewHolder.tv_ms_text3_2.setText("¥ " + resultBean.getGoods_flash().getGoods_list().get(2).getMarket_price());
            ImageLoadUitls.loadImage(headerViewHolder.ivMs3, resultBean.getGoods_flash().getGoods_list().get(2).getThumb());
        }
        //拼团加载
        if (resultBean.getGoods_group().getGoods_list().size() >= 1) {
            ImageLoadUitls.loadImage(headerViewHolder.ivTg1, resultBean.getGoods_group().getGoods_list().get(0).getThumb());
        }
        if (resultBean.getGoods_group().getGoods_list().size() >= 2) {
            ImageLoadUitls.loadImage(headerViewHolder.ivTg2, resultBean.getGoods_group().getGoods_list().get(1).getThumb());
        }
        //秒杀拼团好货
        headerViewHolder.tvMiaoshaName.setText(resultBean.getGoods_flash().getTitle());
        headerViewHolder.tvPintuanName.setText(resultBean.getGoods_group().getTitle());
        headerViewHolder.tvPintuanTitle.setText(resultBean.getGoods_group().getDesc());
        headerViewHolder.tvHaohuo.setText(resultBean.getGoods_today().getTitle());
        headerViewHolder.tvHaohuoTitle.setText(resultBean.getGoods_today().getDesc());


    }


    /**
     * Plain holder for the header's views. ButterKnife.bind in the constructor fills every field
     * from the inflated header, so a view missing from item_list_header_shop fails when the holder
     * is constructed.
     */
    class HeaderViewHolder {
        @BindView(R.id.banner1)
        Banner banner1;
        @BindView(R.id.list_today)
        RecyclerView listToday;
        @BindView(R.id.banner2)
        Banner banner2;
        @BindView(R.id.list_fl)
        CustomeRecyclerView listFl;
        /**
         * Generic over NewsBean so the ticker's click listener in initEvent receives NewsBean
         * items.
         */
        @BindView(R.id.vstv_artical)
        VerticalScrollTextView<NewsBean> vstvArtical;
        @BindView(R.id.iv_ad4_1_img)
        ImageView ivAd41Img;
        @BindView(R.id.iv_ad4_2_img)
        ImageView ivAd42Img;

        @BindView(R.id.ad4_title_1)
        TextView ad4Title1;
        @BindView(R.id.ad4_con_1)
        TextView ad4Con1;

        @BindView(R.id.iv_ad4_3_img)
        ImageView ivAd43Img;
        @BindView(R.id.iv_ad4_4_img)
        ImageView ivAd44Img;

        @BindView(R.id.ad4_title_2)
        TextView ad4Title2;
        @BindView(R.id.ad4_con_2)
        TextView ad4Con2;
        @BindView(R.id.iv_ad4_5_img)
        ImageView ivAd45Img;
        @BindView(R.id.iv_ad4_6_img)
        ImageView ivAd46Img;
        @BindView(R.id.ad4_title_3)
        TextView ad4Title3;
        @BindView(R.id.ad4_con_3)
        TextView ad4Con3;
        @BindView(R.id.iv_ad4_7_img)
        ImageView ivAd47Img;
        @BindView(R.id.iv_ad4_8_img)
        ImageView ivAd48Img;
        @BindView(R.id.ad4_title_4)
        TextView ad4Title4;
        @BindView(R.id.ad4_con_4)
        TextView ad4Con4;
        @BindView(R.id.tv_gdhh)
        TextView tvGdhh;
        @BindView(R.id.iv_ms_1)
        ImageView ivMs1;
        @BindView(R.id.iv_ms_2)
        ImageView ivMs2;
        @BindView(R.id.iv_ms_3)
        ImageView ivMs3;
        @BindView(R.id.tv_ms_text1)
        TextView tv_ms_text1;
        @BindView(R.id.tv_ms_text2)
        TextView tv_ms_text2;
        @BindView(R.id.tv_ms_text3)
        TextView tv_ms_text3;
        @BindView(R.id.tv_ms_text1_2)
        TextView tv_ms_text1_2;
        @BindView(R.id.tv_ms_text2_2)
        TextView tv_ms_text2_2;
        @BindView(R.id.tv_ms_text3_2)
        TextView tv_ms_text3_2;
        @BindView(R.id.iv_tg_1)
        ImageView ivTg1;
        @BindView(R.id.iv_tg_2)
        ImageView ivTg2;

        @BindView(R.id.ly_group)
        LinearLayout lyGroup;
        @BindView(R.id.ly_flash)
        LinearLayout lyFlash;
        @BindView(R.id.tv_h)
        TextView tvH;
        @BindView(R.id.tv_m)
        TextView tvM;
        @BindView(R.id.tv_s)
        TextView tvS;
        @BindView(R.id.ll_gengduo)
        LinearLayout ll_gengduo;
        @BindView(R.id.slide_indicator_point)
        SeekBar seekBar;
        @BindView(R.id.tv_miaosha_name)
        TextView tvMiaoshaName;
        @BindView(R.id.tv_pintuan_name)
        TextView tvPintuanName;
        @BindView(R.id.tv_pintuan_title)
        TextView tvPintuanTitle;
        @BindView(R.id.tv_haohuo)
        TextView tvHaohuo;
        @BindView(R.id.tv_haohuo_title)
        TextView tvHaohuoTitle;
        @BindView(R.id.tv_y_1)
        TextView tvY1;
        @BindView(R.id.tv_y_2)
        TextView tvY2;
        @BindView(R.id.tv_y_3)
        TextView tvY3;


        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Splits the remaining milliseconds into whole days, hours, minutes and seconds, then shows
     * hours, minutes and seconds as two digits each; days are left out of the display. Example:
     * 3725000 ms gives 0 days, 1 h, 2 m, 5 s and shows 01 02 05. 90000000 ms gives 1 day and 1 h
     * and shows 01 00 00.
     */
    public void formatTime(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);

        long h = (millis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);

        long m = (millis - day * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000) / (60 * 1000);

        long s = (millis - day * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
        // Values under 10 get a leading zero. After the day split h is always under 24, so two
        // digits suffice.
        String strH = h < 10 ? "0" + h : "" + h;
        String strM = m < 10 ? "0" + m : "" + m;
        String strS = s < 10 ? "0" + s : "" + s;
        headerViewHolder.tvH.setText(strH);
        headerViewHolder.tvM.setText(strM);
        headerViewHolder.tvS.setText(strS);

    }

    /**
     * Both lists are cleared and redrawn empty until the new data arrives. The goods list's success
     * handler appends with addData rather than replacing, so without its clear a refresh would
     * repeat every item. Results are delivered on the main thread, so they cannot arrive before
     * this method returns and the clears have run.
     */
    private void refreshData() {
        loadShopIndex();
        // Reset before loadShopNext so that the first page is requested again.
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        goods1Adapter.getData().clear();
        goods1Adapter.notifyDataSetChanged();
        loadShopNext();
    }

    private void loadMoreData() {
        // Requests the next page. Example: after page 2 has loaded, page becomes 3, and 3 is sent.
        page++;
        loadShopNext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's own @BindView fields after its view hierarchy is destroyed.
        unbinder.unbind();
    }


    /**
     * Same camera-then-storage check as the iv_search branch of onViewClicked; the scanner opens
     * only when both permissions are granted.
     */
    private void saoma() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);

        } else {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);

            } else {
                toActivity(CaptureActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge every time the fragment resumes, but only for a logged-in user;
        // otherwise the badge keeps its current state.
        if (UserInfo.getInstance().isLogin()) {
            loadcartNum();
        }
    }


    /**
     * 获取购物车数量
     */
    private void loadcartNum() {
        addSubscription(OrderOutServer.Builder.getServer().cartNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(getContext()) {
                    @Override
                    public void handleSuccess(String s) {
                        String count = "" + s;
                        // The count arrives as a string. Exactly "0" hides the badge; any other
                        // value is shown as its text.
                        if (count.equals("0")) {
                            tvNum.setVisibility(View.GONE);
                        } else {
                            tvNum.setText(count);
                            tvNum.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }
}
