/*
 * Each view draws itself from four flags and a text, and a row of these views, one per step, forms
 * the line. setStepCount triggers a new layout because it changes the width, while the other
 * setters only redraw.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One step of a horizontal progress line: a dot with the step's text below it and a line to each
 * neighbour. Done parts are red, the rest grey; each step takes 1/stepCount of the screen width.
 */
public class AuditProgressView extends View {
    private static final int DONE = 0xFFFF2857;
    private static final int PENDING = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int stepCount = 1;
    private boolean isCurrentComplete, isNextComplete, isFirstStep, isLastStep;
    private String text = "";

    public AuditProgressView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setStepCount(int stepCount) {
        // Held at 1 or more, which keeps onMeasure from dividing by zero.
        this.stepCount = Math.max(1, stepCount);
        requestLayout();
    }

    public void setIsCurrentComplete(boolean isCurrentComplete) {
        this.isCurrentComplete = isCurrentComplete;
        invalidate();
    }

    public void setIsNextComplete(boolean isNextComplete) {
        this.isNextComplete = isNextComplete;
        invalidate();
    }

    public void setIsFirstStep(boolean isFirstStep) {
        this.isFirstStep = isFirstStep;
        invalidate();
    }

    public void setIsLastStep(boolean isLastStep) {
        this.isLastStep = isLastStep;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: with stepCount 4 on a 1080px-wide screen the view is
        // 270px wide, and it is always 52dp tall.
        setMeasuredDimension(getResources().getDisplayMetrics().widthPixels / stepCount, (int) (52 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3 and a width of 270px, this gives cx 135, cy 36 and a dot radius of 15px.
        float cx = getWidth() / 2f, cy = 12 * dp, r = 5 * dp;
        paint.setStrokeWidth(2 * dp);
        // The left half line takes this step's state and the right half line takes the next step's
        // state, so the segment leading into a step turns red once that step is done.
        if (!isFirstStep) {
            paint.setColor(isCurrentComplete ? DONE : PENDING);
            canvas.drawLine(0, cy, cx - r, cy, paint);
        }
        if (!isLastStep) {
            paint.setColor(isNextComplete ? DONE : PENDING);
            canvas.drawLine(cx + r, cy, getWidth(), cy, paint);
        }
        paint.setColor(isCurrentComplete ? DONE : PENDING);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFF333333);
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits 20dp below the dot's bottom edge, which is 37dp from the top of the
        // 52dp view.
        canvas.drawText(text, cx, cy + r + 20 * dp, paint);
    }
}
