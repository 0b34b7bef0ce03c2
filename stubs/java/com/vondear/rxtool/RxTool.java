// Stand-in for RxTool's RxTool (not served here): holds the app context, an SMS-code count-down and MD5.
package com.vondear.rxtool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.security.MessageDigest;

public class RxTool {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("RxTool.init(Context) was not called");
        return context;
    }

    /** Disables the view and shows the seconds left every interval; at the end shows hint and enables it again. */
    public static void countDown(final TextView textView, long waitTime, long interval, final String hint) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
            }
        }.start();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
