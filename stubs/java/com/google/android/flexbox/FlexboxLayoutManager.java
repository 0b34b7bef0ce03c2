// Stand-in for Google FlexboxLayout (com.google.android.flexbox): a RecyclerView LayoutManager
// placing items left to right in rows, starting a new row when one is full (with FlexWrap.WRAP);
// rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Defaults to no wrapping, so items stay on one row until setFlexWrap(FlexWrap.WRAP) is
     * called; the library's FlexboxLayoutManager(Context) starts with WRAP.
     */
    private int flexWrap;
    private int flexDirection = FlexDirection.ROW;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Always places items left to right in rows; flexDirection is stored but ignored, unlike the
     * library, which honours each flex direction.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (flexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - scrollY, x + w, y + h - scrollY);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        if (scrollY > max) {
            offsetChildrenVertical(scrollY - max);
            scrollY = max;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollY + dy));
        int moved = target - scrollY;
        offsetChildrenVertical(-moved);
        scrollY = target;
        return moved;
    }
}
