/*
 * Shows one product's detail page inside GoodsInfo2Activity. It fetches the details by goods id
 * and fills the banner, prices, shop info and favourite state, and loads an HTML description into
 * a WebView. newInstance stores the id, onAttach links this fragment and the activity as each
 * other's listeners, onCreateView binds the views, and onActivityCreated sets up the views and
 * events before starting the web load and the detail request. Most click handlers wait for
 * goodsDetailResultBean, which the detail callback stores. Quantity and spec choices pass to the
 * activity through Listenerf.sendContent and come back through listener(tag, text, num).
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gxz.PagerSlidingTabStrip;
import com.callalia.customeview.picturepreview.image.ImageLoaderImpl;
import com.callalia.customeview.picturepreview.image.ImagePreviousTools;
import com.callalia.customeview.widgets.DHTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.CouponoutServer;
import com.callalia.yuandiyoupin.core.http.server.FavoritesinServer;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GoodsInfiGoodsAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.CouponBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.ShopBean;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.Listener;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.SlideDetailsLayout;
import com.callalia.yuandiyoupin.utils.Spannable;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.umeng.UMShareUtils;
import com.callalia.yuandiyoupin.utils.umeng.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTextTool;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The slide interface supplies onStatucChanged, and Listener supplies listener(...), which the
 * activity calls back into.
 */
public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener, Listener {
    @BindView(R.id.civ_shop_photo)
    CircleImageView civShopPhoto;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.ly_gg)
    LinearLayout lyGg;

    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Set in onAttach and used to reach the activity's top bar, pager and tab strip.
     */
    public GoodsInfo2Activity activity;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ly_yhq)
    LinearLayout lyYhq;
    @BindView(R.id.tvYoufei)
    TextView tvYoufei;

    @BindView(R.id.tv_great_evaluate)
    TextView tvGreatEvaluate;
    @BindView(R.id.ly_more_evaluate)
    LinearLayout lyMoreEvaluate;

    @BindView(R.id.svSoodsInfo)
    ScrollView svSoodsInfo;
    private List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.svSwitch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.ly5)
    LinearLayout ly5;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tvGg)
    TextView tvGg;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDanmaiPrice)
    TextView tvDanmaiPrice;
    @BindView(R.id.tvHasSale)
    TextView tvHasSale;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.tv_kefu)
    DHTextView tvKefu;

    @BindView(R.id.tv_shop)
    DHTextView tvShop;

    private PagerSlidingTabStrip psts_tabs;
    private String goodsId = null;
    private String shopId = null;
    private TextView tv_title;
    /**
     * Holds "0" until a detail response replaces it with the response's goods kind.
     */
    private String goods_kind = "0";
    Unbinder unbinder;

    GoodsInfiGoodsAdapter adapter = null;

    /**
     * The id travels in the arguments bundle, so it is still there when the fragment is recreated,
     * and onActivityCreated reads it back.
     */
    public static GoodsInfoFragment newInstance(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (GoodsInfo2Activity) context;
        // The pair is wired both ways: the activity calls listener(...) here, and this fragment
        // calls sendContent on the activity.
        activity.setListener(this);
        listenerf = activity;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        psts_tabs = view.findViewById(R.id.psts_tabs);
        tv_title = view.findViewById(R.id.tv_title);
        // Fills every @BindView field from the inflated view and wires the @OnClick method, so no
        // bound field may be used before this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires creation through newInstance, since without arguments getArguments() is null.
        goodsId = getArguments().getString("goodsId");
        // initView has to run before initEvent, because initEvent attaches a listener to the
        // adapter that initView creates.
        initView();
        initEvent();
        // The WebView is configured before loadUrl so the settings and client apply to the first
        // page.
        initWebView();
        webView.loadUrl("http://shop.example//index.php/M/Goods/content?id=" + goodsId);
        // Replies arrive later on the main thread, so the views stay partly empty until
        // handleSuccess runs.
        goodsDetail();
    }


    private void initView() {
        fragmentList = new ArrayList<>();

        banner.setImageLoader(new BannerImageLoader());


        svSwitch.setOnSlideDetailsListener(this);

        // Both dialogs are built once here and only refilled afterwards: notes from goodsDetail
        // and coupons from receiveCoupon.
        goodsCnDialog = new GoodsCnDialog(getActivity());

        goodsCouponDialog = new GoodsCouponDialog(getActivity());


        // Stays hidden until onStatucChanged reports the detail pane open.
        fabUpSlide.hide();

        // A span count of 1 with HORIZONTAL orientation lays the items out as a single horizontal
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        listContent.setLayoutManager(gridLayoutManager);

        adapter = new GoodsInfiGoodsAdapter();
        listContent.setAdapter(adapter);


    }

    private void initEvent() {
        // The activity's top bar starts fully opaque.
        activity.lyTop.setAlpha(1.0f);

        svSoodsInfo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                mDistanceY = oldY;
                // The threshold is half the banner's bottom edge, compared with the previous
                // scroll y. For example, a banner bottom of 600 gives a threshold of 300.
                int threshold = banner.getBottom() / 2;
                if (mDistanceY <= threshold) {
                    RxBus.getDefault().post(RxCodeConstants.GOODS, 1.0d);
                    activity.lyTop.setAlpha(1.0f);
                } else {
                    RxBus.getDefault().post(RxCodeConstants.GOODS, 1.0d);
                    activity.lyTop.setAlpha(1.0f);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // img is the image list from the last detail response, so the preview opens on the
                // banner image that was tapped.
                ImagePreviousTools.with(mContext)
                        .setList(img)
                        .setImageLoader(ImageLoaderImpl.getInstance())
                        .setPosition(position)
                        .show();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is qualified with GoodsInfoFragment.this because the adapter parameter
                // hides it. A tap opens a new detail page for that item's id.
                GoodsInfo2Activity.start(mContext, GoodsInfoFragment.this.adapter.getItem(position).getId());

            }
        });

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Each link is loaded inside this same WebView, and returning true marks the navigation as
        // handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick({R.id.fab_up_slide, R.id.ly_collect, R.id.ly_share, R.id.ly_yhq, R.id.tv_evaluate_num, R.id.tv_kefu,
            R.id.ly_gg, R.id.tv_label, R.id.btn_desc, R.id.btn_add_1, R.id.tv_shop})
    public void onViewClicked(View view) {
        // Until the details have loaded only the favourite and the reviews answer; the other buttons use them.
        if (goodsDetailResultBean == null && view.getId() != R.id.ly_collect && view.getId() != R.id.tv_evaluate_num) return;
        switch (view.getId()) {
            case R.id.fab_up_slide:
                // Scrolls the summary back to the top and closes the sliding detail pane.
                svSoodsInfo.smoothScrollTo(0, 0);
                svSwitch.smoothClose(true);
                break;
            case R.id.ly_collect:
                // Acts only when isLogin() returns true; otherwise the tap does nothing here.
                if (isLogin()) {
                    // ivCollect's selected state mirrors the favourite state, so it decides
                    // between removing and adding.
                    if (ivCollect.isSelected()) {
                        qxGoods();
                    } else {
                        collectGoods();
                    }
                }
                break;
            case R.id.ly_share:
                // Both the share image and the link are built from the loaded goods (its thumb
                // path and its id), which is why the early return guards this case.
                UMImage image = new UMImage(mContext, "http://shop.example/" + goodsDetailResultBean.getGoods().getThumb());
                UMShareUtils.sharedLink(getActivity(), "http://shop.example//index.php/M/Goods/detail" + "?id=" + goodsDetailResultBean.getGoods().getId(), goodsDetailResultBean.getGoods().getName(), goodsDetailResultBean.getGoods().getContent(), image, new ZQUMShareListener());
                break;
            case R.id.ly_yhq:
                receiveCoupon();
                break;
            case R.id.tv_evaluate_num:
                GoodsEvaluateActivity.start(mContext, goodsId);
                break;
            case R.id.tv_kefu:
                RxDeviceTool.dial(mContext, goodsDetailResultBean.getShop().getPhone() + "");
                break;
            case R.id.ly_gg:
                // The tag "2" message goes to the activity only when the goods has at least one
                // spec.
                if (goodsDetailResultBean.getSpec_list().size() > 0) {
                    listenerf.sendContent("2", 0);
                }
                break;
            case R.id.tv_label:
                goodsCnDialog.show();
                break;
            case R.id.btn_desc:
                // The count is parsed from the displayed text and has a floor of 1. At 1 the tap
                // returns unchanged; at 3 it becomes 2, and the text, the activity (tag "1") and
                // goods_num are all updated.
                int num = Integer.parseInt(tvNum1.getText().toString());
                if (num <= 1) {
                    return;
                }
                num--;
                tvNum1.setText(num + "");
                listenerf.sendContent("1", num);
                goodsDetailResultBean.getGoods().setGoods_num(num + "");
                break;
            case R.id.btn_add_1:
                int num1 = Integer.parseInt(tvNum1.getText().toString());
                // This path has no upper bound: 5 becomes 6 and is sent out with tag "1".
                num1++;
                tvNum1.setText(num1 + "");
                listenerf.sendContent("1", num1);
                goodsDetailResultBean.getGoods().setGoods_num(num1 + "");


                break;
            case R.id.tv_shop:
                // A shop id of "0" shows a toast and leaves the shop page closed.
                if(goodsDetailResultBean.getShop().getShop_id().equals("0")){
                    ToastUtils.showLongSafe("平台自营，不能查看店铺");
                    return;
                }
                ShopDetailActivity.start(mContext, goodsDetailResultBean.getShop().getShop_id(),goodsDetailResultBean.getShop().getName());
                break;
            default:
                break;
        }
    }


    private GoodsCnDialog goodsCnDialog;
    private GoodsCouponDialog goodsCouponDialog;


    /**
     * shopId is filled by the detail response, and ly_yhq only reaches this method after that
     * response through the early return in onViewClicked.
     */
    private void receiveCoupon() {
        addSubscription(CouponoutServer.Builder.getServer()
                .couponList(shopId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<CouponBean>(getContext()) {
                    @Override
                    public void handleSuccess(List<CouponBean> items) {
                        goodsCouponDialog.setCnList(items);
                        goodsCouponDialog.show();
                    }

                }));
    }

    private GoodsDetailResultBean goodsDetailResultBean;
    private Listenerf listenerf;
    private int mDistanceY = 0;
    private List<String> img = null;

    private void goodsDetail() {
        // The order of subscribeOn and observeOn does not change the threads: the request runs on
        // the io scheduler, and handleSuccess runs on the main thread.
        addSubscription(GoodsoutServer.Builder.getServer()
                .detail(goodsId, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>(getContext()) {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean resultBean) {
                        // Must be stored before setGoodsDetailViews, because that method reads the
                        // spec list through this field rather than its parameter.
                        goodsDetailResultBean = resultBean;
                        // These two sections become visible only once detail data exists.
                        ly3.setVisibility(View.VISIBLE);
                        ly5.setVisibility(View.VISIBLE);
                        setGoodsDetailViews(resultBean);
                        ShopBean shopBean = resultBean.getShop();
                        // Kept for receiveCoupon's request.
                        shopId = shopBean.getShop_id();
                        goods_kind = resultBean.getGoods_kind();
                        // The dialog's list is replaced only when the response carries notes;
                        // otherwise the previous list is kept.
                        if (resultBean.getGoods().getNote_content() != null) {
                            goodsCnDialog.setCnList(resultBean.getGoods().getNote_content());
                        }
                    }
                }));
    }

    private void collectGoods() {
        Map<String, String> params = new HashMap<>(5);
        // Adding a favourite sends fav_id and type; removing one (qxGoods) sends id, type and
        // source instead.
        params.put("fav_id", goodsId);
        params.put("type", "1");
        addSubscription(FavoritesinServer.Builder.getServer()
                .editFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(getContext()) {
                    @Override
                    public void handleSuccess(Object object) {

                        // The icon and label colour change only on success, so a failed request
                        // leaves the old state on screen.
                        ivCollect.setSelected(true);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor3));
                    }
                }));
    }

    private void qxGoods() {
        Map<String, String> params = new HashMap<>(5);
        params.put("type", "1");
        params.put("id", goodsId);
        params.put("source", "1");
        addSubscription(FavoritesinServer.Builder.getServer()
                .deleteFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(getContext()) {
                    @Override
                    public void handleSuccess(Object object) {
                        ivCollect.setSelected(false);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor5));
                    }
                }));
    }

    private void setGoodsDetailViews(GoodsDetailResultBean resultBean) {
        // The goods bean itself is appended to the horizontal list, so each successful load adds
        // one more item.
        adapter.addData(resultBean.getGoods());

        img = resultBean.getImages();
        banner.update(resultBean.getImages());

        GoodsBean goodsBean = resultBean.getGoods();

        // The font asset is loaded again on each call.
        Typeface typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "Oswald_Bold.ttf");
        tvPrice.setTypeface(typeface2);
        tvPrice.setText(Spannable.changTVsize(goodsBean.getPrice()));

        RxTextTool.getBuilder(goodsBean.getMarket_price()).into(tvDanmaiPrice);
        // This setText replaces the text written by the builder just above with the
        // currency-prefixed market price.
        tvDanmaiPrice.setText("￥" + goodsBean.getMarket_price());
        tvDanmaiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        tvGoodsName.setText(goodsBean.getName());
        tvNameTitle.setText(goodsBean.getSubhead());
        ImageLoadUitls.loadHeaderImage(civShopPhoto, resultBean.getShop().getLogo());
        tvHasSale.setText("已售" + goodsBean.getSell_count());
        // Reads the field, which holds the same object as resultBean because handleSuccess
        // assigned it first.
        if (goodsDetailResultBean.getSpec_list().size() <= 0) {
            lyGg.setVisibility(View.GONE);
        } else {
            lyGg.setVisibility(View.VISIBLE);
        }
        // A fee of "0" shows the free-shipping label; any other value, such as "12", shows the fee
        // label followed by 12.
        if (goodsBean.getShipping_fee().equals("0")) {
            tvYoufei.setText("包邮");
        } else {
            tvYoufei.setText("邮费" + goodsBean.getShipping_fee());
        }
        // textColor3 marks a favorite and textColor5 a non-favorite, the same pair used by
        // collectGoods and qxGoods.
        if (resultBean.isIs_favorite()) {
            ivCollect.setSelected(resultBean.isIs_favorite());
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor3));
        } else {
            ivCollect.setSelected(resultBean.isIs_favorite());
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor5));
        }
        ShopBean shopBean = resultBean.getShop();
        tvShopName.setText(shopBean.getName());
        tvFansNum.setText(shopBean.getLike_count());
    }


    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // An open detail pane shows the up button and locks the activity's pager; closing the pane
        // hides the button and unlocks the pager.
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();
            activity.listContent.setNoScroll(true);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        } else {
            fabUpSlide.hide();
            activity.listContent.setNoScroll(false);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listener(String tag, String text, int num) {
        // Tag "1" carries spec text for tvGg. Tag "2" carries a quantity that is also written into
        // the goods bean, so it needs the details to be loaded first.
        if (tag.equals("1")) {
            tvGg.setText(text);
        } else if (tag.equals("2")) {
            tvNum1.setText(num + "");
            goodsDetailResultBean.getGoods().setGoods_num(num + "");
        }
    }

    /**
     * Implemented by the host activity. Tag "1" sends a new quantity, and tag "2" is sent with 0
     * when the spec row is tapped.
     */
    public interface Listenerf {
        void sendContent(String msg, int num);
    }


}
