/*
 * Switch view that draws a rounded track, green when open and light grey when closed, with a white
 * round thumb at the matching end; each click flips the state through setOpened, which redraws.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch; a tap toggles it.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpened(!opened);
            }
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp unless the parent fixes or limits the size.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb sits one radius in from an end, with a small gap: at 90 px high, r is 45, gap
        // about 6.4 and the thumb radius about 38.6.
        float w = getWidth(), h = getHeight(), r = h / 2f, gap = h / 14f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? 0xFF4CD964 : 0xFFE5E5E5);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, r - gap, paint);
    }
}
