/*
 * Connects the views of a goods-detail fragment's layout to its fields, and routes clicks on nine
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by
 * resource ID in the source view, casts it and stores it on the fragment. For clickable views it
 * also keeps the view locally, so unbind can detach the listener later. Because all nine clicks
 * reach the same onViewClicked, that method must tell the views apart by their IDs. Construct once
 * per inflated layout, then call unbind exactly once when the view goes away; a second unbind
 * throws.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.DHTextView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.SlideDetailsLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class PtGoodsInfoFragment_ViewBinding implements Unbinder {
    private PtGoodsInfoFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. lyCollect,
     * lyShare, btnDesc, btnAdd1 and tvPtGd have no matching fragment field, so these references
     * are the only handle on them.
     */
    private View fabUpSlideView;
    private View tvKefuView;
    private View tvShopView;
    private View lyGgView;
    private View lyCollectView;
    private View lyShareView;
    private View btnDescView;
    private View btnAdd1View;
    private View tvPtGdView;

    /**
     * target is final because each anonymous click listener captures it, so every listener holds
     * the fragment until unbind clears it.
     */
    public PtGoodsInfoFragment_ViewBinding(final PtGoodsInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes the description string if the ID is
        // absent from source. A layout missing any of these IDs therefore fails here instead of
        // leaving a null field. The local view variable is reused for each clickable view, which
        // is why each one is copied into its own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
        target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
        fabUpSlideView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on this view
        // leads to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast together. A view with the right ID
        // but a different class, say a TextView where SlideDetailsLayout is expected, raises an
        // exception naming the field instead of a ClassCastException later.
        target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
        target.svSoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svSoodsInfo'", ScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tvDanmaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_danmai_price, "field 'tvDanmaiPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvYoufei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tvYoufei'", TextView.class);
        target.tvHasSale = Utils.findRequiredViewAsType(source, R.id.tv_has_sale, "field 'tvHasSale'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        target.tvJianPrice = Utils.findRequiredViewAsType(source, R.id.tv_jian_price, "field 'tvJianPrice'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.civShopPhoto = Utils.findRequiredViewAsType(source, R.id.civ_shop_photo, "field 'civShopPhoto'", CircleImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        // tvKefu and tvShop are cast to DHTextView, so the layout must use that widget class for
        // these IDs, not a plain TextView.
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", DHTextView.class);
        tvKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", DHTextView.class);
        tvShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.tvGreatEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_great_evaluate, "field 'tvGreatEvaluate'", TextView.class);
        target.lyMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.ly_more_evaluate, "field 'lyMoreEvaluate'", LinearLayout.class);
        target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly_3, "field 'ly3'", LinearLayout.class);
        target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly_4, "field 'ly4'", LinearLayout.class);
        target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly_5, "field 'ly5'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_gg, "field 'lyGg' and method 'onViewClicked'");
        target.lyGg = Utils.castView(view, R.id.ly_gg, "field 'lyGg'", LinearLayout.class);
        lyGgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.pt_num = Utils.findRequiredViewAsType(source, R.id.pt_num, "field 'pt_num'", TextView.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        // From here on, the descriptions name only the method: these views are looked up just to
        // attach the shared click handler and are never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ly_collect, "method 'onViewClicked'");
        lyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_share, "method 'onViewClicked'");
        lyShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_desc, "method 'onViewClicked'");
        btnDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_1, "method 'onViewClicked'");
        btnAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last clickable view. Adding another one needs a new field here and a
        // matching release in unbind; otherwise its listener keeps the fragment reachable.
        view = Utils.findRequiredView(source, R.id.tv_pt_gd, "method 'onViewClicked'");
        tvPtGdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor attached, in two passes: first the fragment's view
     * fields, then the listeners on the nine stored clickable views.
     */
    @Override
    public void unbind() {
        PtGoodsInfoFragment target = this.target;
        // Reading and nulling target first makes a second call fail fast with
        // IllegalStateException, instead of running the release steps again on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding the old view hierarchy, for example
        // when the fragment object outlives its views.
        target.fabUpSlide = null;
        target.svSwitch = null;
        target.svSoodsInfo = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvGg = null;
        target.tvDanmaiPrice = null;
        target.tvGoodsName = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.ivShare = null;
        target.tvShare = null;
        target.tvYoufei = null;
        target.tvHasSale = null;
        target.tvNum1 = null;
        target.tvJianPrice = null;
        target.tvBuyNum = null;
        target.civShopPhoto = null;
        target.tvShopName = null;
        target.tvFansNum = null;
        target.tvGoodsNum = null;
        target.tvSales = null;
        target.tvKefu = null;
        target.tvShop = null;
        target.tvEvaluateNum = null;
        target.tvGreatEvaluate = null;
        target.lyMoreEvaluate = null;
        target.ly3 = null;
        target.ly4 = null;
        target.ly5 = null;
        target.lyGg = null;
        target.webView = null;
        target.pt_num = null;
        target.listContent = null;

        // Removing each listener drops the reference from the view back to the fragment captured
        // in that listener. The stored references are used without null checks, which relies on
        // the constructor having set all nine.
        fabUpSlideView.setOnClickListener(null);
        fabUpSlideView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
        tvShopView.setOnClickListener(null);
        tvShopView = null;
        lyGgView.setOnClickListener(null);
        lyGgView = null;
        lyCollectView.setOnClickListener(null);
        lyCollectView = null;
        lyShareView.setOnClickListener(null);
        lyShareView = null;
        btnDescView.setOnClickListener(null);
        btnDescView = null;
        btnAdd1View.setOnClickListener(null);
        btnAdd1View = null;
        tvPtGdView.setOnClickListener(null);
        tvPtGdView = null;
    }
}
