/*
 * Shows the detail page of a group-buy product: it loads a description page into a WebView and
 * requests the product detail, then fills the banner, prices, shipping, shop block and an inline
 * list of open groups. On attach it registers itself as the host activity's Listener and casts the
 * activity to Listenerf, so quantity and spec changes travel both ways. goodsDetailResultBean
 * stays null until the detail request succeeds, and until then onViewClicked ignores every button
 * except favourite. Joining a group, from the inline list or from the full-list dialog, ends with
 * the chosen team id posted on RxBus. Opening or closing the slide-out details panel toggles the
 * scroll-to-top button and the activity's tabs and list scrolling.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.callalia.customeview.widgets.DHTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.FavoritesinServer;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GroupUserAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GroupUserBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.ShopBean;
import com.callalia.yuandiyoupin.core.ui.DialogGroupUser;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.Listener;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SlideDetailsLayout.OnSlideDetailsListener to react to the details panel, and Listener
 * so the host activity can push spec text and quantity back into this page.
 */
public class PtGoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener, Listener {
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    private TextView tv_title;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_kefu)
    DHTextView tvKefu;
    @BindView(R.id.tv_shop)
    DHTextView tvShop;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_danmai_price)
    TextView tvDanmaiPrice;
    @BindView(R.id.pt_num)
    TextView pt_num;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.ly_gg)
    LinearLayout lyGg;
    @BindView(R.id.tv_youfei)
    TextView tvYoufei;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_jian_price)
    TextView tvJianPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_has_sale)
    TextView tvHasSale;
    @BindView(R.id.iv_shopPhoto)
    CircleImageView civShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_great_evaluate)
    TextView tvGreatEvaluate;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ly_more_evaluate)
    LinearLayout lyMoreEvaluate;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.ly4)
    LinearLayout ly4;
    @BindView(R.id.ly5)
    LinearLayout ly5;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.sv_soods_info)
    ScrollView svSoodsInfo;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    private PagerSlidingTabStrip psts_tabs;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The id is put in the arguments bundle so it survives fragment re-creation; onActivityCreated
     * reads it back under the same "goodsId" key.
     */
    public static PtGoodsInfoFragment newInstance(String goodsId) {
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        PtGoodsInfoFragment fragment = new PtGoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onActivityCreated reads the arguments; the detail request, the WebView URL and
     * both favourite calls all use it.
     */
    private String goodsId = null;
    /**
     * Copied from the detail response after the views have been filled.
     */
    private String goods_kind = null;
    private GroupUserAdapter userAdapter = null;

    /**
     * The dialog that lists every open group; initData creates it and initEvent gives it its
     * callback, so initData must run first.
     */
    DialogGroupUser dialog = null;
    private int mDistanceY = 0;
    /**
     * Set in onAttach; onStatucChanged reaches into its listContent and pstsTabs fields.
     */
    public PtGoodsInfoActivity activity;

    /**
     * The host must be a PtGoodsInfoActivity that also implements Listenerf, or one of the two
     * casts throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (PtGoodsInfoActivity) context;
        ((PtGoodsInfoActivity) context).setListener(this);
        listenerf = (Listenerf) context;
    }

    private Listenerf listenerf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call produces the view; the tab strip and title are then looked up by hand,
        // and the annotated fields are bound by ButterKnife.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        psts_tabs = view.findViewById(R.id.psts_tabs);
        tv_title = view.findViewById(R.id.tv_title);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters: initEvent uses the dialog and adapter that initData creates, and the
     * detail request comes last, after the adapter and banner loader exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goodsId = getArguments().getString("goodsId");
        initView();
        initData();
        initEvent();
        initWebView();
        // The goods id is appended to the query string without encoding.
        webView.loadUrl("http://shop.example//index.php/M/Goods/content?id=" + goodsId);
        goodsDetail();
    }

    /**
     * The scroll-to-top button starts hidden; it appears only when the details panel opens.
     */
    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        svSwitch.setOnSlideDetailsListener(this);
        fabUpSlide.hide();
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader());
        userAdapter = new GroupUserAdapter();
        listContent.setAdapter(userAdapter);
        dialog = new DialogGroupUser(getActivity());
    }

    /**
     * Holds at most the first two groups from the detail response, in the same order as the
     * adapter rows, so item clicks can index it by position.
     */
    List<GroupUserBean> list = new ArrayList<>();

    private void initEvent() {
        dialog.setCallBack(guiCallBack);

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user cannot join a group they opened; the toast says so (cannot join your own
                // group).
                if (userAdapter.getData().get(position).getUser_id().equals(UserInfo.getInstance().getUserId())) {
                    ToastUtils.showLongSafe("不能参与自己的拼团");
                    return;
                }
                // list.get(position) lines up with the clicked adapter row because both were
                // filled with the same entries in setGoodsDetailViews.
                new DialogParticipateGroup(getContext(), R.style.dialog, list.get(position), new DialogParticipateGroup.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String team_id) {
                        // Dismisses the join dialog, then broadcasts the chosen team id under
                        // GRAOUP_BAY for any RxBus subscriber to act on.
                        dialog.dismiss();
                        RxBus.getDefault().post(RxCodeConstants.GRAOUP_BAY, team_id);
                    }
                }).show();
            }
        });
    }

    /**
     * JavaScript and DOM storage are on, file access from the page is off, and the page is fitted
     * to the screen width with zoom gestures allowed but no on-screen zoom buttons.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); //设置使用够执行JS脚本
        webSettings.setAllowFileAccess(false); //设置不允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        //缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Returning true after loading the URL in this same view keeps link clicks inside the
        // WebView instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                return true;
            }
        });
    }

    /**
     * Called when a group is picked in the full-list dialog; it applies the same own-group check
     * as the inline list before offering to join.
     */
    private DialogGroupUser.CallBack guiCallBack = new DialogGroupUser.CallBack() {
        @Override
        public void onSel(String user_id, GroupUserBean rowsBean) {
            if (user_id.equals(UserInfo.getInstance().getUserId())) {
                ToastUtils.showLongSafe("不能参与自己的拼团");
                return;
            }
            new DialogParticipateGroup(getContext(), R.style.dialog, rowsBean, new DialogParticipateGroup.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, String team_id) {
                    // Closes the group-list dialog held in the field, then posts the team id on
                    // RxBus under GRAOUP_BAY.
                    PtGoodsInfoFragment.this.dialog.dismiss();
                    RxBus.getDefault().post(RxCodeConstants.GRAOUP_BAY, team_id);
                }
            }).show();

        }
    };

    /**
     * Handles every bound button; all of them except favourite read goodsDetailResultBean, which
     * is why the early return exists.
     */
    @OnClick({R.id.btn_add_1, R.id.btn_desc, R.id.ly_share, R.id.tv_kefu, R.id.tv_shop, R.id.tv_pt_gd, R.id.ly_gg
            , R.id.ly_collect, R.id.fab_up_slide})
    public void onViewClicked(View view) {
        // Until the details have loaded only the favourite answers; the other buttons use them.
        if (goodsDetailResultBean == null && view.getId() != R.id.ly_collect) return;
        switch (view.getId()) {
            case R.id.ly_collect:
                // Runs only when isLogin() returns true; the selected state of the heart icon
                // picks between removing and adding the favourite.
                if (isLogin())
                    if (ivCollect.isSelected()) {
                        qxGoods();
                    } else {
                        collectGoods();
                    }
                break;
            case R.id.ly_gg:
                // Only when the product has specs does it send type "2" with count 0 to the host
                // activity.
                if (goodsDetailResultBean.getSpec_list().size() > 0)
                    listenerf.sendContent("2", 0);
                break;
            case R.id.btn_desc:
                // The current quantity is read back from the label text, and 1 is the floor: from
                // 3 it becomes 2, the host receives ("1", 2), and the goods bean stores "2".
                int num = Integer.parseInt(tvNum1.getText().toString());
                if (num <= 1) return;
                tvNum1.setText("" + (num - 1));
                listenerf.sendContent("1", (num - 1));
                goodsDetailResultBean.getGoods().setGoods_num("" + (num - 1));
                break;
            case R.id.btn_add_1:
                // No upper limit is applied here: from 5 the label becomes 6, the host receives
                // ("1", 6), and the bean stores "6".
                int num2 = Integer.parseInt(tvNum1.getText().toString());
                tvNum1.setText("" + (num2 + 1));
                listenerf.sendContent("1", (num2 + 1));
                goodsDetailResultBean.getGoods().setGoods_num("" + (num2 + 1));
                break;

            // The share image is the product thumbnail path appended to the shop host, and the
            // link points to the product's web detail page.
            case R.id.ly_share:
                //分享
                UMImage image = new UMImage(mContext, "http://shop.example/" + goodsDetailResultBean.getGoods().getThumb());
                UMShareUtils.sharedLink(getActivity(), "http://shop.example//index.php/M/Goods/detail?id=" + goodsDetailResultBean.getGoods().getId()
                        , goodsDetailResultBean.getGoods().getName()
                        , goodsDetailResultBean.getGoods().getContent()
                        , image, new ZQUMShareListener());
                break;
            case R.id.tv_kefu:
                // Concatenating with an empty string turns a null phone into the text "null"
                // instead of throwing.
                RxDeviceTool.dial(mContext, goodsDetailResultBean.getShop().getPhone() + "");
                break;
            case R.id.tv_shop:
                // A shop id of "0" marks platform-run goods that have no shop page; the toast says
                // the shop cannot be viewed.
                if (goodsDetailResultBean.getShop().getShop_id().equals("0")) {
                    ToastUtils.showLongSafe("平台自营，不能查看店铺");
                    return;
                }
                ShopDetailActivity.start(getActivity(), goodsDetailResultBean.getShop().getShop_id(), goodsDetailResultBean.getShop().getName());
                break;
            case R.id.tv_pt_gd:
                dialog.show();
                break;
            // Scrolls the summary back to the top and closes the details panel; the close then
            // reaches onStatucChanged, which hides this button again.
            case R.id.fab_up_slide:
                svSoodsInfo.smoothScrollTo(0, 0);
                svSwitch.smoothClose(true);
                break;
        }
    }


    private void goodsDetail() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // handleSuccess can touch views directly.
        addSubscription(GoodsoutServer.Builder.getServer().detail(goodsId, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>() {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean resultBean) {
                        // Stored before the views are filled because setGoodsDetailViews reads the
                        // spec list through this field rather than its parameter.
                        goodsDetailResultBean = resultBean;
                        ly3.setVisibility(View.VISIBLE);
                        ly4.setVisibility(View.VISIBLE);
                        ly5.setVisibility(View.VISIBLE);
                        setGoodsDetailViews(resultBean);
                        goods_kind = resultBean.getGoods_kind();
                    }
                }));
    }

    /**
     * Null until the detail request succeeds; onViewClicked relies on that to ignore early taps.
     */
    private GoodsDetailResultBean goodsDetailResultBean;

    //添加收藏
    private void collectGoods() {
        // Adds the favourite with the goods id as fav_id and type "1"; the icon and label change
        // only on success.
        Map<String, String> params = new HashMap<>(5);
        params.put("fav_id", goodsId);
        params.put("type", "1");
        addSubscription(FavoritesinServer.Builder.getServer().editFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        ivCollect.setSelected(true);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor3));
                    }
                }));

    }

    //取消收藏
    private void qxGoods() {
        // Removal sends the goods id under the key "id" with type "1" and source "1"; on success
        // the icon is deselected and the label greyed.
        Map<String, String> params = new HashMap<>(5);
        params.put("type", "1");
        params.put("id", goodsId);
        params.put("source", "1");

        addSubscription(FavoritesinServer.Builder.getServer().deleteFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        ivCollect.setSelected(false);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor5));
                    }
                }));
    }

    /**
     * Every group goes to the dialog, while the inline list takes at most two: with 5 groups the
     * list shows the first 2 and the label reads "5人在拼团，可直接参与".
     */
    private void setGoodsDetailViews(GoodsDetailResultBean resultBean) {
        dialog.setGoods(resultBean.getGroup_list());
        if (resultBean.getGroup_list().size() > 2) {
            for (int i = 0; i < 2; i++) {
                list.add(resultBean.getGroup_list().get(i));
            }
        } else
            list.addAll(resultBean.getGroup_list());
        // The adapter is appended to, not replaced, so calling this method again would add the
        // rows once more.
        userAdapter.addData(list);
        pt_num.setText(resultBean.getGroup_list().size() + "人在拼团，可直接参与");
        banner.update(resultBean.getImages());
        GoodsBean goodsBean = resultBean.getGoods();
        tvPrice.setText(goodsBean.getGroup_price());
        tvDanmaiPrice.setText("单买价￥：" + goodsBean.getPrice());
        tvGoodsName.setText(goodsBean.getName());
        ImageLoadUitls.loadHeaderImage(civShopPhoto, resultBean.getShop().getLogo());
        tvJianPrice.setText("拼团立减" + goodsBean.getDiff_price());
        tvBuyNum.setText(goodsBean.getTeam_people_num() + "人团");
        tvHasSale.setText("已售" + goodsBean.getSell_count());
        // Hides the spec row when there are no specs, matching the size check in the ly_gg click.
        if (goodsDetailResultBean.getSpec_list().size() <= 0) {
            lyGg.setVisibility(View.GONE);
        } else {
            lyGg.setVisibility(View.VISIBLE);
        }
        // The fee arrives as a string; exactly "0" shows free shipping, and anything else shows
        // the fee after the 邮费 label.
        if (goodsBean.getShipping_fee().equals("0")) {
            tvYoufei.setText("包邮");
        } else {
            tvYoufei.setText("邮费" + goodsBean.getShipping_fee());
        }
        // Both branches copy the favourite flag into the icon; only the label colour differs,
        // textColor3 for a favourite and textColor5 otherwise.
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
        tvGoodsNum.setText(shopBean.getGoods_count());
        tvSales.setText(shopBean.getSell_count());
    }

    /**
     * When the panel is OPEN, the button shows, the activity's listContent stops scrolling and its
     * tabs hide; any other status reverses all three.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (SlideDetailsLayout.Status.OPEN == status) {
            fabUpSlide.show();
            activity.listContent.setNoScroll(true);
            activity.pstsTabs.setVisibility(View.GONE);
        } else {
            fabUpSlide.hide();
            activity.listContent.setNoScroll(false);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types run the other way from sendContent: here "2" carries a quantity, which is written to
     * the label and the goods bean, while in sendContent "1" carries the quantity.
     */
    @Override
    public void listener(String type, String content, int num) {
        if (type.equals("1")) {// 入参1：是规格文字点击，2是商品数量点击
            tvGg.setText(content);
        } else if (type.equals("2")) {
            tvNum1.setText("" + num);
            goodsDetailResultBean.getGoods().setGoods_num("" + num);
        }
    }

    /**
     * The host activity implements this; type "1" sends a new quantity and type "2" sends 0 to ask
     * about specs.
     */
    public interface Listenerf {
        void sendContent(String type, int num);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Supplies this fragment's layout resource id to BaseFragment.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_pt_goods_comment;
    }
}
