/*
 * Base click listener that passes a click to onNoDoubleClick only if it hits a different view than
 * the last accepted click, or comes more than 5000 ms after it. Example: clicks on one view at 0,
 * 4000 and 5200 ms run the handler at 0 and 5200.
 */
package com.callalia.yuandiyoupin.utils;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClick2Listener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 5000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        if (this.id != id){
            this.id = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        // The comparison is strict, and the time only advances on accepted clicks.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
