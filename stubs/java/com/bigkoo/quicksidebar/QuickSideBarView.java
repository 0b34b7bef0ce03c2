// Stand-in for QuickSideBar (com.bigkoo.quicksidebar): a column of letters; touching or dragging
// over it reports the letter under the finger.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuickSideBarView extends View {

    /**
     * Starts empty, so nothing shows until setLetters is called, unlike QuickSideBar, which
     * defaults to the letters A to Z and #.
     */
    private List<String> letters = new ArrayList<>();
    private OnQuickSideBarTouchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Splits the padded height evenly among the letters and reads no XML attributes; QuickSideBar
     * takes item height and text styling from its attributes.
     */
    private float itemHeight() {
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFF333333 : 0xFF999999);
            float y = getPaddingTop() + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        if (h <= 0) return false;
        float y = event.getY();
        int index = Math.max(0, Math.min(letters.size() - 1, (int) ((y - getPaddingTop()) / h)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index), index, getPaddingTop() + h * index + h / 2);
                    }
                    invalidate();
                }
                if (listener != null) listener.onLetterTouching(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) listener.onLetterTouching(false);
                invalidate();
                return true;
        }
        return true;
    }
}
