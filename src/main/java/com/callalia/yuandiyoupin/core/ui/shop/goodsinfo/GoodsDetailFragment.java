/*
 * Fragment that shows a goods item's detail page in a WebView. newInstance puts the goods id in
 * the arguments. onActivityCreated reads it back and loads the page on the server with that id as
 * its id parameter.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;

/**
 * 简介: 商品详情
 */
public class GoodsDetailFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder;

    String goodsId = "";
    private GoodsDetailResultBean goodsDetailResultBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root view returned by the base class, which uses the layout named by
        // setContent. webView is set only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects arguments to be present, as they are when the fragment is built with
        // newInstance.
        goodsId = getArguments().getString("goodsId");
        goodsDetail();
    }

    private void goodsDetail() {
        // Loads a fixed server path with the goods id appended as the id query value. An empty id
        // still loads the page, just with an empty id.
        webView.loadUrl("http://shop.example//index.php/M/Goods/content?id="+goodsId);
    }

    /**
     * Preferred way to create the fragment, since the goods id must be in the arguments before
     * onActivityCreated runs.
     */
    public static GoodsDetailFragment newInstance(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);
        return goodsDetailFragment;
    }
}
