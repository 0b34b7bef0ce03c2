/*
 * Tab strip that mirrors a ViewPager: setViewPager builds one equal-width TextView per adapter
 * page and registers a page listener. The listener keeps current and offset in step with
 * scrolling, which onDraw uses to slide the underline, and each page selection makes updateTabs
 * recolour the tabs. The colour and size setters apply at once, through updateTabs, to tabs
 * already built.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equally wide tabs for the pages of a ViewPager (titles from getPageTitle). The selected
 * tab takes the hot colour and an underline of the same colour follows the scrolling.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xFF666666;
    private int textColorHot = 0xFFE4393C;
    private int textSize = 14;
    /**
     * Index of the page scrolled from, or selected; together with offset, from 0 to 1, it tells
     * how far the underline has moved toward the next tab.
     */
    private int current;
    private float offset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the underline needs it.
        setWillNotDraw(false);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextColorHot(int textColorHot) {
        this.textColorHot = textColorHot;
        updateTabs();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter no tabs are built, so call this after the pager has one.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts the underline on the pager's current page before any scroll.
        current = pager.getCurrentItem();
        offset = 0;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                offset = 0;
                updateTabs();
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == current ? textColorHot : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the case of no tabs, or a current index beyond them.
        if (current >= getChildCount()) {
            return;
        }
        View tab = getChildAt(current);
        float left = tab.getLeft(), right = tab.getRight();
        // Interpolates toward the next tab: tab 1 at 100 to 200, tab 2 at 200 to 300 and offset
        // 0.5 give 150 to 250.
        if (offset > 0 && current + 1 < getChildCount()) {
            View next = getChildAt(current + 1);
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // An inset of a quarter on each side keeps the middle half; in the example above the line
        // runs from 175 to 225, 2 dp high at the bottom edge.
        float inset = (right - left) / 4f;
        float h = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(textColorHot);
        canvas.drawRect(left + inset, getHeight() - h, right - inset, getHeight(), paint);
    }
}
