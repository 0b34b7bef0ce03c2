package com.callalia.yuandiyoupin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class RxTool {

    /**
     * Disables the view and shows the seconds left, e.g. "59s"; at the end it is enabled again
     * and shows hint.
     */
    public static void countDown(final TextView textView, long waitTime, long interval, final String hint) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
            }
        }.start();
    }
}
