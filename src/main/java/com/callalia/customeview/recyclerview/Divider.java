/*
 * Item decoration that reserves height px under every list item and paints a rectangle of the
 * paint colour into that gap, spanning the list's width inside its horizontal padding. Instances
 * come from the Builder, which defaults to a transparent 1 px line.
 */
package com.callalia.customeview.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal line of the given colour and height (px) below every item of a vertical list.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    private Divider(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so the first item gets no line above it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the child's bottom margin and translation, so the line moves with animated
            // items; for example bottom 200, margin 8 and height 2 paint rows 208 to 210.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int height = 1;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Divider build() {
            return new Divider(color, height);
        }
    }
}
