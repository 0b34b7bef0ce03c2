/*
 * Shows two point-history tabs, consumption points and happiness points. Each tab is a
 * MyAssetFragment inside a ViewPager tied to a SlidingTabLayout, and the screen opens on the tab
 * the caller chose.
 */
package com.callalia.yuandiyoupin.core.ui.me.asset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAssetActivity extends BaseActivity {

    SlidingTabLayout psts;
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int tabIndex = 0;

    /**
     * tabIndex is the tab shown first: 0 for the first tab, 1 for the second.
     */
    public static void start(Activity mContext, int tabIndex) {
        Intent intent = new Intent(mContext, MyAssetActivity.class);
        intent.putExtra("p", tabIndex);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_asset);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        setTitle("我的资产");
        // Falls back to the first tab when the extra p is absent.
        tabIndex = getIntent().getIntExtra("p", 0);
    }

    private void initData() {
        // fragmentList and titles are parallel lists: index 0 pairs status 6 with the first title
        // and index 1 pairs status 1 with the second, so both lists must change together.
        fragmentList.add(MyAssetFragment.newInstance(6));
        fragmentList.add(MyAssetFragment.newInstance(1));

        titles.add("消费积分");
        titles.add("幸福积分");

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 8 is more than the two pages, so neither fragment is destroyed when swiped
        // away, and its loaded rows and page counter survive.
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);
        // Jumps without animation. It must follow setAdapter, since an item can only be selected
        // once the pager has pages.
        viewPager.setCurrentItem(tabIndex, false);
    }
}
