/*
 * Builds the coupon screen: three CouponFragment pages, created with the values 1, 2 and 3, go
 * into a ViewPager whose tabs come from the TabLayout. The views must be bound before the adapter
 * and tabs are set up.
 */
package com.callalia.yuandiyoupin.core.ui.me.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.utils.ItemTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons in three tabs: usable (status 1), used (2) and expired (3).
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout that supplies tab_bar and view_pager; the bindings above require both
        // ids.
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        setTitle("我的优惠券");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
        viewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"可使用", "已使用", "已过期"}));
        // With three pages, a limit of two keeps all of them alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabBar.setupWithViewPager(viewPager);
    }
}
