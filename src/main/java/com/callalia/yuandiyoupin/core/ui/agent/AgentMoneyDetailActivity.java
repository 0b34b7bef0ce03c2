/*
 * Shows asset detail lists as four swipeable tabs with a tab strip. A caller passes the starting
 * tab index through start. initViews reads that index and styles the strip. initData builds the
 * fragments and titles in matching order, attaches the adapter, then jumps to that index without
 * animation.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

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

public class AgentMoneyDetailActivity extends BaseActivity {
    PagerSlidingTabStrip psts;
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Zero-based index of the tab to open first, taken from the launching intent.
     */
    private int p = 0;

    /**
     * p selects the tab: 0 is the first, 1 the second, 2 the third and 3 the fourth.
     * AgentCenterActivity passes values 0 to 3.
     */
    public static void start(Activity context,int p) {
        Intent intent = new Intent(context, AgentMoneyDetailActivity.class);
        intent.putExtra("p",p);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_asset);
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    private void initViews() {
        setTitle("资产明细");
        // Defaults to 0, the first tab, when the intent carries no extra.
        p = getIntent().getIntExtra("p",0);
        //资产明细 选项卡文字颜色及选中颜色
        psts.setTextColor(getResources().getColor(R.color.textColor2));
        psts.setTextColorHot(getResources().getColor(R.color.red));
        psts.setTextSize(14);
    }

    private void initData() {
        // fragmentList and titles must keep the same order and length, because the adapter pairs
        // them by position. For p=3, the fourth pair (AgentTxMxFragment and its title) is shown.
        fragmentList.add(AssetFragment.newInstance(3));
        fragmentList.add(AssetFragment.newInstance(10));
        fragmentList.add(AssetFragment.newInstance(11));
        fragmentList.add(AgentTxMxFragment.newInstance(5));
        titles.add("余额明细");
        titles.add("消费积分");
        titles.add("赠送积分");
        titles.add("提现明细");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so a neighbouring tab also starts loading when a tab
        // is shown.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        // Must follow setAdapter and setViewPager; set any earlier, there would be no pages to
        // select.
        viewPager.setCurrentItem(p,false);
    }

}
