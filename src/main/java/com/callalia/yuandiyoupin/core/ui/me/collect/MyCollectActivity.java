/*
 * Hosts the favorites screen as two swipeable tabs, goods and shops, over a ViewPager.
 * fragmentList and titleList are filled in the same order, so index 0 pairs GoodsCollectFragment
 * with its title and index 1 pairs ShopsCollectFragment with its title. The pager adapter is set
 * before tabBar.setViewPager, which builds its tabs from the pager's adapter.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {


    @BindView(R.id.tab_bar)
    SlidingTabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>(2);
    private List<String> titleList = new ArrayList<>(2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("我的收藏");
        fragmentList.add(new GoodsCollectFragment());
        fragmentList.add(new ShopsCollectFragment());
        titleList.add("商品");
        titleList.add("店铺");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        tabBar.setViewPager(viewPager);
    }
}
