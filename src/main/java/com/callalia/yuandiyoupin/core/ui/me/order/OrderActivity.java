package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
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
 * My orders: one OrderFragment tab per status (-1 all, 1 to pay, 2 to ship, 3 to receive, 4 to
 * review) and an after-sale tab (status 6) with the refund list.
 */
public class OrderActivity extends BaseActivity {

    private static final int[] STATUS = {-1, 1, 2, 3, 4, 6};

    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Opens on the tab of the given status; an unknown status opens on "全部".
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        setTitle("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < STATUS.length - 1; i++) {
            fragments.add(OrderFragment.newInstance(STATUS[i]));
        }
        fragments.add(ReturnFragment.newInstance());
        viewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "售后"}));
        tabBar.setupWithViewPager(viewPager);
        int status = getIntent().getIntExtra("status", -1);
        for (int i = 0; i < STATUS.length; i++) {
            if (STATUS[i] == status) viewPager.setCurrentItem(i, false);
        }
    }
}
