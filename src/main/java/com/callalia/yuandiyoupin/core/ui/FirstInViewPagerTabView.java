/*
 * A centred horizontal LinearLayout that gets one ImageView child per ViewPager page and tracks
 * the selected page. setViewPager registers an inner page listener and adds the children; after
 * that, each page selection stores its position in selectedIndex through scrollToTab.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FirstInViewPagerTabView extends LinearLayout {

    private ViewPager viewPager;
    private int tabCount = 0;
    private int selectedIndex = 0;

    /**
     * One listener instance is reused, so each setViewPager call registers it again and appends
     * another tabCount children; call it once per pager.
     */
    private MyViewPagerListener pagerListener = new MyViewPagerListener();


    public FirstInViewPagerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }


    public FirstInViewPagerTabView(Context context) {
        this(context, null);
    }

    public FirstInViewPagerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void addTitleView(final int index) {

        ImageView imageView = new ImageView(getContext());
        // Each child is 63 wide and 6 high with 10 on its left and right, each value passed
        // through dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) dp2px(63), (int) dp2px(6));

        params.setMargins((int) dp2px(10), 0, (int) dp2px(10), 0);
        addView(imageView, index, params);
    }


    private void scrollToTab(int position) {
        ImageView titleText = ((ImageView) getChildAt(selectedIndex));

        titleText = ((ImageView) getChildAt(position));

        selectedIndex = position;

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; neither the children nor the pager are changed.
        this.selectedIndex = selectedIndex;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pagerListener);
        // The count is read once, so pages the adapter gains later get no child; the adapter must
        // be set before this call, since getAdapter() is dereferenced.
        tabCount = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            addTitleView(i);
        }
    }


    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    private float dp2px(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dip,
                this.getResources().getDisplayMetrics());
    }


}
