/*
 * Shows one shop's detail screen. The static start method puts the shop id and name into the
 * Intent, and onCreate reads them back and titles the screen. It then fetches the shop detail to
 * fill the image banner and builds three tab fragments, each given the same shop id. The banner
 * request sends the shared coordinates in LocalUtils.latLng along with the shop id, so the
 * coordinates come from whatever fix was stored last. Tapping the collect area toggles the
 * favorite through one of two server calls, and the icon's selected state is both the shown status
 * and the flag that picks which call runs.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.nearout.SgopInfoBean;
import com.callalia.yuandiyoupin.core.http.server.FavoritesinServer;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDetailActivity extends BaseActivity {
    Banner banner;
    ImageView ivCollect;
    LinearLayout lyShopSc;
    LinearLayout lyBottom;
    SlidingTabLayout pstsTab;
    LinearLayout lyShopMd;
    ViewPager viewPager;
    private String shopName = null;
    private String shopId = null;
    private List<Fragment> fragmentList=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    /**
     * onCreate reads both extras back under these exact keys, so renaming a key here has to be
     * matched there.
     */
    public static void start(Context context,String shopId ,String shopName){
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        // Falls back to an empty id and a default title when the extras are absent; the id must be
        // set before loadLbt and setTabStrip, which both send or pass it on.
        shopId = getSerializableExtra("shopId", "");
        shopName = getSerializableExtra("shopName", "店铺详情");
        // initViews runs before loadLbt so the banner already has its image loader when the
        // response calls update.
        initViews();
        loadLbt();
        setTabStrip();
    }

    private void loadLbt() {
        Map<String, String> map = new HashMap<>(10);
        // Index 0 of the static LocalUtils.latLng array is latitude and index 1 is longitude, as
        // written by ShopListActivity's location callback.
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", String.valueOf(shopId));
        ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean result) {
                        List<AdBean> carousel = new ArrayList<>();

                        // Each image string becomes one AdBean photo, and an empty list leaves the
                        // banner with no pages.
                        for (int i = 0; i <result.getList_img().size() ; i++) {
                            LogUtils.e(result.getList_img().get(i));
                            AdBean adBean=new AdBean();
                            adBean.setPhoto(result.getList_img().get(i));
                            carousel.add(adBean);
                        }
                        // update swaps the banner's pages for the freshly built list in one step.
                        banner.update(carousel);
                    }
                });

    }

    private void initViews() {
        setTitle(shopName);
        banner.setImageLoader(new BannerImageLoader());
    }

    private void setTabStrip() {
        fragmentList.add(ShopIntroduceFragment.newInstance(shopId));
        fragmentList.add(StoreAboutGoodsFragment.newInstance(shopId));
        fragmentList.add(PingjiaShopFragment.newInstance(shopId));
        titles.add("商家简介");
        titles.add("相关产品");
        titles.add("评价列表");
        MyFragmentPagerAdapter myFragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // A limit of 8 is above the three pages, so every tab fragment stays alive once created
        // and keeps its loaded data while the user switches tabs.
        viewPager.setOffscreenPageLimit(8);
        // The tab strip is attached after the adapter is set so it can take the three titles from
        // it; titles and fragments are paired by list index.
        pstsTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
    }



    /**
     * The shop area opens BaoDanActivity for this shop with the literal "1"; the collect area
     * removes the favorite when the icon is selected and adds it otherwise.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_shop_md:
                BaoDanActivity.start(mContext, shopId, "1");
                break;
            case R.id.ly_shop_sc:
                // The selected state changes only in the success handlers, so a failed request
                // leaves both the icon and the next tap's choice as they were.
                if (ivCollect.isSelected())
                    qxShop();
                else
                    collectShop();
                break;
        }
    }

    /**
     * 店铺收藏
     */
    private void collectShop() {
        Map<String, String> map=new HashMap<>(5);
        map.put("fav_id", shopId);
        // Type "2" marks the favorite as a shop; qxShop sends the same type when removing it.
        map.put("type", "2");
        addSubscription(FavoritesinServer.Builder.getServer().editFavorite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ivCollect.setSelected(true);
                    }
                }));
    }

    /**
     * 取消店铺收藏
     */
    private void qxShop() {
        Map<String, String> map=new HashMap<>(5);
        map.put("type","2");
        // Removal sends the shop id under "id" together with source "2", whereas adding sends it
        // under "fav_id".
        map.put("id", shopId);
        map.put("source","2");
        addSubscription(FavoritesinServer.Builder.getServer().deleteFavorites(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ivCollect.setSelected(false);
                    }
                }));
    }
}
