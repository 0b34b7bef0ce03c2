/*
 * Runs a time-limited product detail page inside FlashGoodsInfoActivity. It fetches the goods
 * detail from the server and fills in the banner, prices, countdown, spec and shipping rows, and
 * shop info. The product description loads in a WebView beneath a SlideDetailsLayout. It talks to
 * the host activity both ways: it sends quantity and spec-row events through Listenerf, and the
 * activity calls listener() to push a chosen spec text or quantity back. Clicks do nothing until
 * the detail response has been stored. When the countdown ends the host activity closes, and
 * onDestroyView cancels the timer.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.customeview.widgets.DHTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.ShopBean;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.Listener;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.SlideDetailsLayout;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.umeng.UMShareUtils;
import com.callalia.yuandiyoupin.utils.umeng.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtool.RxDeviceTool;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlashGoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener, Listener {
    /**
     * Set in onAttach. It is used to finish the host when the countdown ends and to swap the
     * host's title and tabs when the details panel opens or closes.
     */
    public FlashGoodsInfoActivity activity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_danmai_price)
    TextView tvDanmaiPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ly_collect)
    LinearLayout lyCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ly_share)
    LinearLayout lyShare;
    @BindView(R.id.tv_kefu)
    DHTextView tvKefu;
    @BindView(R.id.tv_shop)
    DHTextView tvShop;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_youfei)
    TextView tvYoufei;
    @BindView(R.id.btn_desc)
    Button btnDesc;
    @BindView(R.id.btn_add_1)
    Button btnAdd1;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.ly_djs)
    LinearLayout lyDjs;
    @BindView(R.id.tv_has_sale)
    TextView tvHasSale;
    @BindView(R.id.ly_gg)
    LinearLayout lyGg;
    @BindView(R.id.ly_num)
    LinearLayout lyNum;
    @BindView(R.id.ly_3)
    LinearLayout ly3;
    @BindView(R.id.ly_4)
    LinearLayout ly4;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    @BindView(R.id.civ_shop_photo)
    CircleImageView civShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ly_5)
    LinearLayout ly5;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_great_evaluate)
    TextView tvGreatEvaluate;
    @BindView(R.id.ly_more_evaluate)
    LinearLayout lyMoreEvaluate;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Released in onDestroyView, after which the bound view fields must not be touched.
     */
    Unbinder unbinder;
    private PagerSlidingTabStrip psts_tabs;
    private TextView tv_title;

    /**
     * The goods id travels in the fragment arguments under "goodsId" and is read back in
     * onActivityCreated, so it survives the framework recreating the fragment.
     */
    public static FlashGoodsInfoFragment newInstance(String goods_id) {

        Bundle args = new Bundle();
        args.putString("goodsId", goods_id);
        FlashGoodsInfoFragment fragment = new FlashGoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FlashGoodsInfoActivity. Registering here
        // lets the activity call listener(), and the same object is kept as listenerf for
        // sendContent.
        activity = (FlashGoodsInfoActivity) context;
        activity.setListener(this);
        listenerf = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        psts_tabs = view.findViewById(R.id.psts_tabs);
        tv_title = view.findViewById(R.id.tv_title);
        // Every @BindView field is null until this bind runs on the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private List<Fragment> fragmentList = new ArrayList<>();
    private String goodsId = null;

    /**
     * Order matters here. The id is read before anything uses it, and the WebView settings and
     * client are installed before loadUrl so they apply to the first page. If the arguments lack
     * "goodsId", the text "null" is appended to the URL.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goodsId = getArguments().getString("goodsId");
        initView();
        initWebView();
        webView.loadUrl("http://shop.example//index.php/M/Goods/content?id=" + goodsId);
        goodsDetail();
    }

    private void goodsDetail() {
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the views can be updated directly. The second argument is passed as the fixed string
        // "2".
        addSubscription(GoodsoutServer.Builder.getServer().detail(goodsId, "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>(getContext()) {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean resultBean) {
                        // Must be assigned before setGoodsDetailViews, which reads this field for
                        // the spec list. The assignment also unlocks onViewClicked.
                        goodsDetailResultBean = resultBean;
                        // These three sections become visible only after a successful response.
                        ly3.setVisibility(View.VISIBLE);
                        ly4.setVisibility(View.VISIBLE);
                        ly5.setVisibility(View.VISIBLE);
                        setGoodsDetailViews(resultBean);
                    }
                }));
    }

    /**
     * Held in seconds; it is multiplied by 1000 when the timer is built.
     */
    private long djsTime = 0;//倒计时时间
    /**
     * Stays null when last_time is not positive; otherwise it is cancelled in onDestroyView.
     */
    private CountDownTimer timer = null;
    private GoodsDetailResultBean goodsDetailResultBean;
    private Listenerf listenerf;

    private void setGoodsDetailViews(GoodsDetailResultBean resultBean) {
        //轮播图
        banner.update(resultBean.getImages());

        //商品信息
        GoodsBean goodsBean = resultBean.getGoods();
        tvPrice.setText(goodsBean.getHour_price());
        tvDanmaiPrice.setText("原价￥：" + goodsBean.getPrice());
        tvGoodsName.setText(goodsBean.getName());

        ImageLoadUitls.loadHeaderImage(civShopPhoto, resultBean.getShop().getLogo());

        // For example, a last_time of 3725 gives a 3,725,000 ms timer that ticks every second. A
        // value of 0 or less starts no timer, and the countdown texts keep whatever the layout
        // shows.
        djsTime = goodsBean.getLast_time();
        if(djsTime>0){
            timer = new CountDownTimer(djsTime * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    //时间格式化
                    formatTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Closes the whole host activity, not only this fragment, once the remaining
                    // time runs out.
                    activity.finish();
                }
            }.start();
        }

        tvHasSale.setText("已售"+goodsBean.getSell_count());

        // The spec row is hidden when there are no specs. The ly_gg click checks the same
        // condition before notifying the host.
        if (goodsDetailResultBean.getSpec_list().size() <= 0) {
            lyGg.setVisibility(View.GONE);
        } else {
            lyGg.setVisibility(View.VISIBLE);
        }

        // Only the exact string "0" counts as free shipping, so "0.00" would display as 邮费0.00.
        if (goodsBean.getShipping_fee().equals("0")) {
            tvYoufei.setText("包邮");
        } else {
            tvYoufei.setText("邮费" + goodsBean.getShipping_fee());
        }

        //商家信息
        ShopBean shopBean = resultBean.getShop();
        tvShopName.setText(shopBean.getName());
        tvFansNum.setText(shopBean.getLike_count());
        tvGoodsNum.setText(shopBean.getGoods_count());
        tvSales.setText(shopBean.getSell_count());

    }

    @OnClick({R.id.btn_add_1, R.id.btn_desc, R.id.tv_kefu, R.id.tv_shop, R.id.ly_gg,
            R.id.fab_up_slide, R.id.ly_share})
    public void onViewClicked(View view) {
        // Every button is inert until goodsDetail has succeeded.
        if (goodsDetailResultBean == null) return;
        switch (view.getId()) {
            case R.id.btn_add_1:
                // The quantity is parsed from the displayed text, so non-numeric text throws
                // NumberFormatException. The new count goes to the host as type "1" and into the
                // goods bean, keeping all three in step.
                int addNum = Integer.parseInt(tvNum1.getText().toString()) + 1;
                tvNum1.setText(addNum + "");
                listenerf.sendContent("1", addNum);
                goodsDetailResultBean.getGoods().setGoods_num("" + addNum);
                break;
            case R.id.btn_desc:
                int descNum = Integer.parseInt(tvNum1.getText().toString());
                // The quantity floors at 1: pressing minus at 1 changes nothing and sends nothing.
                if (descNum <= 1) {
                    return;
                }
                descNum--;
                tvNum1.setText(descNum + "");
                listenerf.sendContent("1", descNum);
                goodsDetailResultBean.getGoods().setGoods_num("" + descNum);
                break;
            case R.id.tv_kefu:
                // Opens the dialer with the shop's phone; the empty-string prefix turns the value
                // into a String.
                RxDeviceTool.dial(mContext, "" + goodsDetailResultBean.getShop().getPhone());
                break;
            case R.id.tv_shop:
                // A shop id of "0" marks a platform-operated item, so a toast is shown instead of
                // opening a shop page.
                if (goodsDetailResultBean.getShop().getShop_id().equals("0")) {
                    ToastUtils.showLongSafe("平台自营，不能查看店铺");
                    return;
                }
                ShopDetailActivity.start(mContext, goodsDetailResultBean.getShop().getShop_id(), goodsDetailResultBean.getShop().getName());
                break;
            case R.id.ly_gg:
                if (goodsDetailResultBean.getSpec_list().size() > 0) {
                    // Tells the host the spec row was tapped (type "2", num 0), but only when
                    // specs exist.
                    listenerf.sendContent("2", 0);
                }
                break;
            case R.id.fab_up_slide:
                // Scrolls the upper info back to the top before closing the details panel. Closing
                // then fires onStatucChanged, which hides the button again.
                svGoodsInfo.smoothScrollTo(0, 0);
                svSwitch.smoothClose(true);
                break;
            case R.id.ly_share:
                // Both the share image URL and the shared link are built by appending the goods'
                // thumb path and id to the site base.
                UMImage image = new UMImage(mContext, "http://shop.example/" + goodsDetailResultBean.getGoods().getThumb());
                UMShareUtils.sharedLink(getActivity(),"http://shop.example//index.php/M/Goods/detail?id="+goodsDetailResultBean.getGoods().getId(),
                        goodsDetailResultBean.getGoods().getName(), goodsDetailResultBean.getGoods().getContent(), image, new ZQUMShareListener());
                break;
        }
    }

    /**
     * Splits milliseconds into day, hour, minute and second, and zero-pads each unit to two
     * digits. For example, 3,725,000 ms gives 0 days and 1 h 2 min 5 s, shown as 01:02:05. Days
     * are removed before the hour is computed and are not displayed, so 25 hours (90,000,000 ms)
     * shows as 01:00:00.
     */
    public void formatTime(long ms) {

        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        // 输出结果
        String hourStr;
        String minuteStr;
        String secondStr;
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        if (hourStr.equals("") | minuteStr.equals("") | secondStr.equals("")) {
            tvH.setText("00");
            tvM.setText("00");
            tvS.setText("00");
        } else {
            tvH.setText(hourStr);
            tvM.setText(minuteStr);
            tvS.setText(secondStr);
        }

    }

    private void initWebView() {

        // JavaScript and DOM storage are on and file access is off. Zoom is allowed while the
        // on-screen zoom buttons stay hidden. Wide viewport plus overview mode fits the page to
        // the screen width.
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        // 支持js
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setLoadWithOverviewMode(true);

        // Returning true after loading the URL here keeps every clicked link inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    private void initView() {
        fragmentList = new ArrayList<>();

        // The image loader must be set before banner.update runs in setGoodsDetailViews.
        banner.setImageLoader(new BannerImageLoader());
        svSwitch.setOnSlideDetailsListener(this);
        // The back-to-top button stays hidden until the details panel opens.
        fabUpSlide.hide();

    }

    /**
     * Called by the host activity. Type "1" replaces the spec text, and type "2" sets the quantity
     * in both the view and the goods bean. Any other type is ignored.
     */
    @Override
    public void listener(String type, String text, int num) {
        if (type.equals("1")) {
            tvGg.setText(text);
        } else if (type.equals("2")) {
            tvNum1.setText("" + num);
            goodsDetailResultBean.getGoods().setGoods_num("" + num);
        }

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

        // OPEN means the lower details panel is showing. The button appears, the host's
        // listContent stops scrolling, and the title replaces the tabs; any other status reverses
        // all three.
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();
            activity.listContent.setNoScroll(true);
            activity.tvTitle.setVisibility(View.VISIBLE);
            activity.pstsTabs.setVisibility(View.GONE);
        } else {
            fabUpSlide.hide();
            activity.listContent.setNoScroll(false);
            activity.tvTitle.setVisibility(View.GONE);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int setContent() {
        // The layout resource this fragment hands to BaseFragment.
        return R.layout.fragment_flash_goods_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops further onTick calls from writing to unbound views. It also stops
        // onFinish from closing the activity after this view is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Implemented by the host activity. Type "1" carries a new quantity, and type "2" (with num 0)
     * reports a tap on the spec row.
     */
    public  interface Listenerf {
        void sendContent(String type, int num);
    }
}
