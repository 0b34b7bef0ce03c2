/*
 * Stacks two full-size children vertically and slides both as one by giving them the same negative
 * translationY. offset is how far the content is shifted: 0 while CLOSE and the height while OPEN.
 * The touch handlers, the animator and layout all write it through applyOffset. downY is shared by
 * the intercept and touch handlers, so a drag is measured from the original finger-down point even
 * when the DOWN event went to a child. moveTo settles on a status and tells the listener.
 */
package com.callalia.yuandiyoupin.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-size pages stacked vertically: the first child (e.g. a ScrollView of goods info) and,
 * below it, the second (e.g. a WebView of details). Pulling up at the end of the first page
 * slides the second in (OPEN); pulling down at the top of the second slides back (CLOSE). A drag
 * over a fifth of the height switches, a shorter one springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * CLOSE shows the first child and OPEN shows the second.
     */
    public enum Status {CLOSE, OPEN}

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * PERCENT is the share of the height a drag must cover to switch pages; 0.2 of a 1000px view
     * is 200px.
     */
    private static final float PERCENT = 0.2f;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private final int touchSlop;
    private float downY;
    private float offset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothClose(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    private void moveTo(Status target, boolean smooth) {
        // The target offset is the full height for OPEN and 0 for CLOSE.
        float end = target == Status.OPEN ? getHeight() : 0;
        if (smooth) {
            // The animation starts from the current offset, so a release in mid-drag continues
            // smoothly from where the finger left the content.
            ValueAnimator animator = ValueAnimator.ofFloat(offset, end).setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            applyOffset(end);
        }
        // status and the listener change at once, before any animation ends. The listener fires
        // only on a real change, so a spring-back calls nothing.
        if (status != target) {
            status = target;
            if (listener != null) listener.onStatucChanged(target);
        }
    }

    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            // Both children move by the same amount, so their stacked positions stay in step.
            getChildAt(i).setTranslationY(-value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is given exactly the parent's size, which makes each one a full page.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        // Only the first two children are placed: child i spans from i*h to (i+1)*h, so the second
        // sits just below the visible area.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * h, w, (i + 1) * h);
        }
        // Layout resets the offset to match status. This keeps an OPEN layout showing the second
        // page after a size change.
        applyOffset(status == Status.OPEN ? h : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without both pages there is nothing to slide to, so every touch is left to the children.
        if (getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == Status.CLOSE) {
                    // While CLOSE, the gesture is taken over only for an upward drag beyond
                    // touchSlop when the first page cannot scroll further down, that is, when it
                    // sits at its end.
                    return dy < -touchSlop && !getChildAt(0).canScrollVertically(1);
                }
                // While OPEN, the gesture is taken over only for a downward drag when the second
                // page is already at its top.
                return dy > touchSlop && !getChildAt(1).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int h = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float base = status == Status.OPEN ? h : 0;
                // Follows the finger, clamped to [0, h]. With h=1000 while CLOSE, moving up 300px
                // gives 0-(-300)=300. While OPEN, moving down 150px gives 1000-150=850.
                applyOffset(Math.max(0, Math.min(h, base - (ev.getY() - downY))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == Status.CLOSE) {
                    // From CLOSE, a drag is judged by offset itself: 300 > 200 opens, 150 springs
                    // back.
                    moveTo(offset > h * PERCENT ? Status.OPEN : Status.CLOSE, true);
                } else {
                    // From OPEN, a drag is judged by how far the content came back, h-offset:
                    // 1000-850=150 is not over 200, so it animates back to OPEN.
                    moveTo(h - offset > h * PERCENT ? Status.CLOSE : Status.OPEN, true);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
