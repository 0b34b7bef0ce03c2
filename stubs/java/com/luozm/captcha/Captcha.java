// Stand-in for the slider captcha (com.luozm.captcha): a SeekBar whose target spot is marked by
// its secondary progress; releasing the thumb near it passes, elsewhere counts a failure. The
// listener's answer is shown above the bar.
package com.luozm.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private static final int TOLERANCE = 3;

    private final TextView message;
    private final SeekBar seekBar;
    private final Random random = new Random();
    private CaptchaListener captchaListener;
    private int maxFailedCount = Integer.MAX_VALUE;
    private int failedCount;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    /**
     * A bare SeekBar with a random target mark replaces the library's picture puzzle, and XML
     * attributes such as the image source are not read.
     */
    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newTarget();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(System.currentTimeMillis() - startTime);
            }
        });
    }

    public void setMaxFailedCount(int maxFailedCount) {
        this.maxFailedCount = maxFailedCount;
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    private void newTarget() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(20 + random.nextInt(71));
    }

    private void check(long time) {
        if (Math.abs(seekBar.getProgress() - seekBar.getSecondaryProgress()) <= TOLERANCE) {
            seekBar.setEnabled(false);
            if (captchaListener != null) message.setText(captchaListener.onAccess(time));
            return;
        }
        failedCount++;
        if (captchaListener != null) message.setText(captchaListener.onFailed(failedCount));
        if (failedCount >= maxFailedCount) {
            seekBar.setEnabled(false);
            if (captchaListener != null) message.setText(captchaListener.onMaxFailed());
        } else {
            newTarget();
        }
    }
}
