/*
 * Shows the user's fans in two tabs, each a MyFansFragment for level 1 or level 2. onCreate binds
 * the tab bar and pager, creates empty fragment and title lists, then fetches user info off the
 * main thread. Both fragments and their titles are added only when that request succeeds, and each
 * title carries a count from the response. They are then handed to a pager adapter that the tab
 * bar follows, and until that happens the pager has no adapter.
 */
package com.callalia.yuandiyoupin.core.ui.me.fans;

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
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFansActivity extends BaseActivity {

    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = null;
    private List<String> titleList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        initData();
        loadUserInfo();
    }

    /**
     * The lists must exist before loadUserInfo runs, because its success callback appends to them.
     */
    private void initData() {
        setTitle("我的粉丝");
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    private void loadUserInfo() {
        addSubscription(
                UserOutServer.Builder.getServer().index().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                            @Override
                            public void handleSuccess(UserInfoBean bean) {
                                // Fragments and titles are appended in matching order because the
                                // adapter pairs them by index. A second success would append
                                // another pair of tabs.
                                fragmentList.add(MyFansFragment.newInstance(1));
                                fragmentList.add(MyFansFragment.newInstance(2));
                                titleList.add("一级会员(" + bean.getFirst_num() + ")");
                                titleList.add("二级会员(" + bean.getSecond_num() + ")");
                                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
                                viewPager.setAdapter(adapter);
                                // setupWithViewPager runs after setAdapter so the tabs are built
                                // from the adapter's pages.
                                tabBar.setupWithViewPager(viewPager);
                            }

                            @Override
                            public void handleFail(String msg) {
                                // Failure only defers to the base subscriber, so no tabs or pages
                                // are created.
                                super.handleFail(msg);
                            }
                        }));
    }
}
