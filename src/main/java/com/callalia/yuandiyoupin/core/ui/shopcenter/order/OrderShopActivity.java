/*
 * Hosts the shop's order list in a tabbed ViewPager. start passes a tab index, which onCreate
 * reads with a default of 0. initViews styles the tab strip. initData then builds one
 * OrderShopFragment with status 0 under a single tab title, attaches the adapter and the strip,
 * and jumps to the requested tab without animation.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.customeview.widgets.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderShopActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;


    /**
     * fragmentList and titles are kept index-matched: entry i of titles labels fragment i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The tab to show first, taken from the "position" extra; it is 0 when the extra is absent.
     */
    private int position = 0;

    public static void start(Context context, int position) {
        Intent starter = new Intent(context, OrderShopActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        initViews();
        initData();
    }

    private void initViews() {
        setTitle("我的订单");
        psts.setTextColor(getResources().getColor(R.color.textColor2));
        psts.setTextColorHot(getResources().getColor(R.color.red));
        psts.setTextSize(14);
    }

    private void initData() {

        fragmentList.add(OrderShopFragment.newInstance(0));
        titles.add("全部");
        // The adapter receives both lists together, so they must have the same length.
        MyFragmentPagerAdapter fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps up to eight pages on each side of the current one alive instead of recreating
        // them.
        viewPager.setOffscreenPageLimit(8);
        // The strip is attached only after the pager has its adapter.
        psts.setViewPager(viewPager);
        // Passing false switches to the tab immediately, with no scroll animation.
        viewPager.setCurrentItem(position, false);

    }


}
