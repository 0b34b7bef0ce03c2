/*
 * Shows a group-buying screen with a banner of ads on top and one tab per category, each tab
 * backed by its own list fragment. onCreate inflates the layout, binds the fields, prepares the
 * empty lists and the banner loader, and starts one server request for categories and banners. It
 * then installs the banner click handler. When the request succeeds on the main thread, the banner
 * list is shown and also kept in adBeans, so a click position can be mapped back to its ad. That
 * ad's module and link decide where bannerJump navigates.
 */
package com.callalia.yuandiyoupin.core.ui.shop.group;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.SpecialAreaActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.utils.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<AdBean> adBeans = null;

    private List<Fragment> fragmentList = null;
    private List<String> titleList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
        // it. initViews must run before initData because the success callback appends to the lists
        // created there.
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    private void initViews(){
        setTitle("购物拼团");

        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader());


    }
    private void initData(){
        // The request runs on the IO scheduler and delivers its result to the main thread, so
        // handleSuccess may touch views. Registering it through addSubscription hands it to the
        // base activity.
        addSubscription(GoodsoutServer.Builder.getServer()
                .groupCate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GroupBean>(mContext) {
                    @Override
                    public void handleSuccess(GroupBean result) {
                        banner.update(result.getBanner());
                        adBeans = result.getBanner();

                        // Fragments and titles are appended at the same index, so tab i shows
                        // category i. For example, a response with three categories yields three
                        // tabs, each fragment created with that category's cat_id.
                        for (int i = 0; i < result.getCatelist().size(); i++) {
                            fragmentList.add(GroupFargment.newInstance(result.getCatelist().get(i).getCat_id()));
                            titleList.add(result.getCatelist().get(i).getName());
                        }

                        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
                        viewPager.setAdapter(adapter);
                        tabBar.setupWithViewPager(viewPager);

                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                })
        );

    }

    private void initEvent(){
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes adBeans, the same list handed to banner.update, so the tapped
                // ad's module, link and title are passed together.
                bannerJump(adBeans.get(position).getModule(),adBeans.get(position).getLink(),adBeans.get(position).getTitle());
            }
        });
    }

    protected void bannerJump(String module,String link,String title) {
            // A link of "0" means the ad has no target, and the tap does nothing.
            if(link.equals("0")){

            }else {
                if (module.equals("goods")) {
                    // 跳转商品详情
                    GoodsInfo2Activity.start(mContext, link);
                } else if (module.equals("shop")) {
                    // 跳转店铺详情
                    ShopDetailActivity.start(mContext, link, title);
                } else if (module.equals("category")) {
                    // 跳转商品分类
                    SpecialAreaActivity.start(mContext, link, title);
                } else if (module.equals("article")) {
                    // Articles are opened by appending link as the id parameter of a fixed
                    // article-detail address.
                    String url1 = "http://api.shop.example//index.php/Api/Articleout/articleDetail?id=" + link;
                    WebToolsActivity.startWebActivity(mContext, title, url1);

                } else if (module.equals("link")) {
                    // Both "link" and "false" open link itself as the page address; any other
                    // module value falls through with no navigation.
                    WebToolsActivity.startWebActivity(mContext, title, link);
                } else if (module.equals("false")) {
                    WebToolsActivity.startWebActivity(mContext, title, link);

                }
            }
    }
}
