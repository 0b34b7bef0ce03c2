/*
 * Builds a ViewPager of four fragments under a tab strip and opens it at the index passed to
 * start(). ButterKnife.bind fills psts and viewPager from the layout, so every setup step in
 * onCreate after it depends on that call coming right after setContentView.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.customeview.widgets.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's four-tab asset history page. The extra "p" picks the starting tab.
 */
public class MoneyDetailActivity extends BaseActivity {
    PagerSlidingTabStrip psts;
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * p is the zero-based index of the tab to show first, in the order onCreate adds the
     * fragments.
     */
    public static void start(Activity context, int p) {
        Intent intent = new Intent(context, MoneyDetailActivity.class);
        intent.putExtra("p", p);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_asset);
        ButterKnife.bind(this);
        setTitle("资产明细");
        psts.setTextColor(getResources().getColor(R.color.textColor2));
        psts.setTextColorHot(getResources().getColor(R.color.red));
        psts.setTextSize(14);
        // The fragment list and the titles list run in parallel: entry i of each makes tab i, so
        // both must change together.
        fragmentList.add(ShopAssetFragment.newInstance(3));
        fragmentList.add(ShopAssetFragment.newInstance(10));
        fragmentList.add(ShopAssetFragment.newInstance(11));
        fragmentList.add(ShopTxMxFragment.newInstance(5));
        titles.add("余额明细");
        titles.add("消费积分");
        titles.add("赠送积分");
        titles.add("提现明细");
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Keeps one page on each side alive, so moving to a neighbouring tab does not rebuild it.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        // A missing extra falls back to tab 0, and false jumps there without the swipe animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("p", 0), false);
    }
}
