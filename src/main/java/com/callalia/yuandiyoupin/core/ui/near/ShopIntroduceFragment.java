/*
 * Fills the introduction tab of the shop detail screen. newInstance stores the shop id in the
 * arguments, and onActivityCreated reads it, records the login state, requests the shop detail,
 * and sets up the image list and its click listener. The response fills the phone, address,
 * description and image list. It also keeps the shop record, phone and coordinates in fields that
 * the click handler later uses to dial, to open the map, or to start BaoDanActivity for a
 * logged-in user.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.nearout.SgopInfoBean;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.near.NearShopImgsAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopIntroduceFragment extends BaseFragment {
    TextView tvPhone;
    LinearLayout lyCallPhone;
    TextView tvAddress;
    LinearLayout lyWz;
    TextView tvIntroduce;
    RecyclerView listContent;
    private Unbinder unbinder;
    private String lat = null;
    private String lng = null;
    private NearShopImgsAdapter nearShopImgsAdapter;
    private boolean isLogin = false;
    private String shopPhone;
    private String shopId;

    private SgopInfoBean.ShopBean shopInfoBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by setContent; binding against that view fills
        // the view fields and click listeners before initData or any response touches them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static ShopIntroduceFragment newInstance(String shopId) {

        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        ShopIntroduceFragment fragment = new ShopIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopId = getArguments().getString("shop_id");
        // Login is read only once here, so the pay button does not see a login made later until
        // the fragment is created again.
        isLogin = UserInfo.getInstance().isLogin();
        // The request starts before initData creates the adapter. Its result is delivered on the
        // main thread only after this method returns, so the adapter already exists when
        // setViewData uses it.
        loadShopInfo();
        initData();
        initlistener();
    }

    private void initlistener() {
        nearShopImgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each image item opens a web screen, passing the item's name and its images
                // value.
                WebToolsActivity.startWebActivity(getContext(), nearShopImgsAdapter.getItem(position).getName(), nearShopImgsAdapter.getItem(position).getImages());
            }
        });
    }

    private void initData() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        nearShopImgsAdapter = new NearShopImgsAdapter(getActivity());
        listContent.setAdapter(nearShopImgsAdapter);
    }

    /**
     * 加载商家信息
     */
    private void loadShopInfo() {

        Map<String, String> map = new HashMap<>(10);
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", String.valueOf(shopId));
        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(getActivity()) {
                    @Override
                    public void handleSuccess(SgopInfoBean result) {
                        setViewData(result);
                    }
                }));
    }

    private void setViewData(SgopInfoBean result) {
        // shopInfoBean stays null until a response succeeds, and the address click checks exactly
        // this before opening the map.
        shopInfoBean = result.getShop();
        shopPhone = result.getShop().getPhone();
        tvPhone.setText("电话：" + result.getShop().getPhone());
        tvAddress.setText(result.getShop().getAddress());
        tvIntroduce.setText(result.getShop().getDescription());
        lat = result.getShop().getLatitude();
        lng = result.getShop().getLongitude();
        // setNewData replaces the image list's whole contents with the shop's info images.
        nearShopImgsAdapter.setNewData(result.getShop().getInfo_images());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // A guest gets a prompt view asking them to log in and stays on this page.
                if (!isLogin) {
                    ZQShowView zqShowView = new ZQShowView(getActivity());
                    zqShowView.setText("请先登陆您的会员账号").show();
                    return;
                }
                BaoDanActivity.start(mContext, shopId, "1");
                break;
            case R.id.ly_call_phone:
                toCall();
                break;
            case R.id.address_layout:
                // Before the detail has loaded there is no name, address or coordinates, so the
                // tap does nothing.
                if (shopInfoBean == null) {
                    return;
                }
                ShopMapActivity.start(mContext, lat, lng, shopInfoBean.getShop_name(), shopInfoBean.getAddress());
                break;
        }
    }

    private void toCall() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call itself to the
        // user.
        intent.setData(Uri.parse("tel:" + shopPhone));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view references and click listeners bound in onCreateView; the binding throws
        // if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shop_introduct;
    }
}
