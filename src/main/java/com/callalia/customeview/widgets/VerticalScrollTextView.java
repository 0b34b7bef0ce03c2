/*
 * Ticker built on a TextSwitcher: setDataSource copies the items and shows the first without
 * animation, and startPlay schedules the next runnable, which at every interval moves to the next
 * item, sets its text so it slides up, and reschedules itself. Playback is tied to attachment:
 * detaching removes the pending step, and reattaching restarts it once startPlay has been called.
 * The index shared by the runnable and the click listener decides which item a tap reports.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: shows the items one after another (the text of an item is its toString()),
 * scrolling up every three seconds. A tap reports the item shown.
 */
public class VerticalScrollTextView<T> extends TextSwitcher {
    private static final long INTERVAL = 3000;
    private final List<T> data = new ArrayList<>();
    private int index;
    private boolean playing;
    private OnItemClickListener<T> onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one item or none the chain stops and is not rescheduled; it resumes only
            // through startPlay or reattaching. The index wraps: with 3 items, 2 becomes 0.
            if (data.size() > 1) {
                index = (index + 1) % data.size();
                setText(String.valueOf(data.get(index)));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds each child view that the switcher alternates between.
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(13);
                tv.setTextColor(0xFF333333);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                return tv;
            }
        });
        // New text enters from one view height below and the old text leaves upward, each over 500
        // ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check keeps an empty list from reporting a click.
                if (onItemClickListener != null && index < data.size()) {
                    onItemClickListener.onClick(data.get(index), index);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataSource(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        index = 0;
        // setCurrentText swaps the text without animation, so a new list shows at once.
        setCurrentText(data.isEmpty() ? "" : String.valueOf(data.get(0)));
    }

    public void startPlay() {
        playing = true;
        // Removing first keeps repeated calls from stacking several chains of steps.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
