/*
 * Shows a first-launch guide: a ViewPager holding one inflated guide page, a
 * FirstInViewPagerTabView bound to it, and a start button. Pressing the button writes false under
 * a preference key, forces the window out of fullscreen and replaces this screen with
 * MainActivity. The pager must have its adapter before the tab view is bound, because setViewPager
 * reads the adapter's page count.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.oldadapter.GuidePageAdapter;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class FirstInActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabView)
    FirstInViewPagerTabView tabView;
    private List<View> list;
    @BindView(R.id.btn_ljty)
    TextView btnLjty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        ButterKnife.bind(this);

        initViewPager();
        tabView.setViewPager(viewPager);
        initEvent();
        // onPageSelected does not run for the first page, so the starting state is set here: tab
        // strip hidden and start button shown.
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        list = new ArrayList<>();
        // The page is inflated with a null parent, so the layout params on its root are not
        // applied against any container.
        View view2 = LayoutInflater.from(this).inflate(R.layout.first_in_guide_2, null);
        list.add(view2);

        GuidePageAdapter adapter = new GuidePageAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void initEvent() {
        btnLjty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The key is spelled FIST_IN and is stored through SPUtils.noUserInstance(); any
                // reader must use that same spelling and store.
                SPUtils.noUserInstance().put("FIST_IN", false);
                FirstInActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // skipActivityAndFinish starts MainActivity and ends this activity, and the zero
                // transition drops the switch animation.
                RxActivityTool.skipActivityAndFinish(mContext, MainActivity.class);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            tabView.setVisibility(View.INVISIBLE);
            btnLjty.setVisibility(View.VISIBLE);
        } else {
            tabView.setVisibility(View.VISIBLE);
            btnLjty.setVisibility(View.INVISIBLE);
        }
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
