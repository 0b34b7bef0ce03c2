/*
 * Shows a tabbed pager of time-slot categories. On create it binds the views and pads the top bar
 * for the status bar, then requests the category list on an io thread. When the reply arrives on
 * the main thread, each category adds one FlashFargment, keyed by that category's time value, plus
 * one tab title. The pager and tab bar are then wired together. The two lists must be created in
 * initViews before initData's callback appends to them.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.indexout.FlashBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlashActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<AdBean> adBeans = null;
    /**
     * Kept parallel with titleList: the title at index i labels the fragment at index i, and the
     * adapter receives both lists.
     */
    private List<Fragment> fragmentList = null;
    private List<String> titleList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
        // initViews must come first because it creates the lists that the success callback fills.
        initViews();
        initData();
    }

    private void initViews() {
       StatusBarUtils.setPaddingHeight(rlTop);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    private void initData() {
        addSubscription(GoodsoutServer.Builder.getServer()
                .hourCate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<FlashBean>(mContext) {
                    @Override
                    public void handleSuccess(FlashBean result) {
                        // One page per category. For example, a category with cat_id 10 and name
                        // Sale yields a fragment for its time value and the tab title "10\nSale",
                        // a two-line label.
                        for (int i=0;i<result.getCatelist().size();i++){
                            fragmentList.add(FlashFargment.newInstance(result.getCatelist().get(i).getTime()));
                            titleList.add(result.getCatelist().get(i).getCat_id()+"\n"+result.getCatelist().get(i).getName());
                        }
                        // The adapter is built only after the loop, so it sees every page at once;
                        // an empty category list leaves the pager with no pages.
                        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList,titleList);
                        viewPager.setAdapter(adapter);
                        // Tabs are created from the pager's adapter, which is why the adapter is
                        // set first.
                        tabBar.setupWithViewPager(viewPager);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        LogUtils.e("");
                    }
                }));
    }
}
