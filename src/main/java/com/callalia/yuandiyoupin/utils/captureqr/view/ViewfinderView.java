/*
 * Draws a scanner overlay on each frame, keeping the sweep line's position in lineY between
 * frames. onDraw works out a square frame from the view size, dims the four bands around it and
 * draws eight accent bars as corner marks. It then draws the line and moves it down. Finally it
 * schedules a redraw of the frame area alone, which keeps the line moving.
 */
package com.callalia.yuandiyoupin.utils.captureqr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner overlay: the screen dimmed outside a square frame, corner marks on the frame and a
 * line sweeping down inside it.
 */
public class ViewfinderView extends View {
    private static final int MASK = 0x99000000;
    private static final int ACCENT = 0xFF279BAA;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float dp;
    /**
     * -1 lies above any frame top, so the first draw starts the line at the frame's top edge.
     */
    private int lineY = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The square takes two thirds of the shorter side. For 1080x1920, size = 720, left =
        // (1080-720)/2 = 180 and top = (1920-720)/3 = 400, so the frame sits above centre.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2, top = (h - size) / 3;
        frame.set(left, top, left + size, top + size);

        paint.setColor(MASK);
        // The four rectangles cover everything but the frame: a full-width band above it, a band
        // each side of it, and a full-width band below it.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);

        paint.setColor(ACCENT);
        // At density 3, each corner mark is 54px long and 9px thick, drawn as one horizontal and
        // one vertical bar.
        int len = (int) (18 * dp), thick = (int) (3 * dp);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // The line wraps to the top once it would cross the bottom corner bars, or if it lies
        // above the frame after a resize.
        if (lineY < frame.top || lineY > frame.bottom - thick) lineY = frame.top;
        canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + dp * 2, paint);
        // The line steps 4dp per frame; at density 3 that is 12px, so a 720px frame is crossed in
        // 60 frames.
        lineY += (int) (4 * dp);
        // The 20ms delay sets the animation pace; only the frame rectangle is invalidated, so the
        // dimmed bands are not redrawn for the line alone.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
