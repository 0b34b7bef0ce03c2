/*
 * Bottom-sheet dialog fragment that builds its whole layout in code: a title row with a close
 * mark, one box per password digit, a status line with a forgot-password link, and a 4 by 3 number
 * pad. Each key press goes through onKey, which edits the shared password buffer, redraws the
 * boxes and, once the buffer reaches passwordCount, locks input with checking and hands the digits
 * to the callback. Input stays locked until setPasswordState answers: a wrong answer clears the
 * buffer and unlocks, and a right one shows the success text and calls onPasswordCorrectly. The
 * status line and the boxes exist only after onCreateView, so the methods that touch them skip
 * their work before that.
 */
package com.callalia.customeview.apppay;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Payment password keypad at the bottom of the screen. When all digits are entered it calls
 * OnCallBack.onInputCompleted and waits; the caller answers with setPasswordState: true calls
 * onPasswordCorrectly, false shows the message and clears the input for another try.
 */
public class PasswordKeypad extends DialogFragment {
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_ERROR = 0xFFE4393C;
    /**
     * Number of digits; it sizes the boxes in onCreateView and is the length at which onKey hands
     * the input over.
     */
    private int passwordCount = 6;
    private OnCallBack callback;
    private final StringBuilder password = new StringBuilder();
    private TextView[] boxes;
    private TextView tvState;
    /**
     * True from a full entry until setPasswordState; while it is set, onKey ignores every key.
     */
    private boolean checking;
    /**
     * Screen density, set in onCreateView and used by dp.
     */
    private float d;

    /**
     * Call before the view is created: the boxes are sized from this value only once, while onKey
     * compares against it on every press.
     */
    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, null);
    }

    /**
     * Clears checking first so the pad accepts keys again. On failure the buffer is emptied and
     * the boxes redrawn before the message shows; a null or empty msg falls back to the default
     * error text.
     */
    public void setPasswordState(boolean correct, String msg) {
        checking = false;
        if (correct) {
            state("密码正确", COLOR_TEXT);
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
            return;
        }
        password.setLength(0);
        refreshBoxes();
        state(TextUtils.isEmpty(msg) ? "支付密码错误，请重新输入" : msg, COLOR_ERROR);
    }

    private void state(String text, int color) {
        if (tvState != null) {
            tvState.setText(text);
            tvState.setTextColor(color);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the title bar to be
        // removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled in onStart because the dialog and its window exist by then: white,
        // at the bottom, full width, as tall as the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        // With density 3.0, dp(16) gives 48 px; dp truncates, so dp(46) at density 2.625 gives
        // 120, not 120.75.
        d = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout top = new FrameLayout(c);
        TextView close = text(c, "×", 24, COLOR_TEXT);
        close.setPadding(dp(16), 0, dp(16), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        top.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.START));
        top.addView(text(c, "请输入支付密码", 17, COLOR_TEXT), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER));
        root.addView(top);

        LinearLayout row = new LinearLayout(c);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, 0xFFCCCCCC);
        row.setBackground(border);
        // Each box takes weight 1 of the row, so six boxes share its width equally.
        boxes = new TextView[passwordCount];
        for (int i = 0; i < passwordCount; i++) {
            boxes[i] = text(c, "", 20, COLOR_TEXT);
            GradientDrawable cell = new GradientDrawable();
            cell.setStroke(1, 0xFFE5E5E5);
            boxes[i].setBackground(cell);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, dp(46), 1));
        }
        LinearLayout.LayoutParams lpRow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46));
        lpRow.setMargins(dp(20), dp(10), dp(20), 0);
        root.addView(row, lpRow);

        LinearLayout info = new LinearLayout(c);
        tvState = text(c, "", 13, COLOR_TEXT);
        tvState.setGravity(Gravity.CENTER_VERTICAL);
        info.addView(tvState, new LinearLayout.LayoutParams(0, dp(40), 1));
        TextView forget = text(c, "忘记密码？", 13, 0xFF3E8EF7);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        info.addView(forget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        LinearLayout.LayoutParams lpInfo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpInfo.setMargins(dp(20), 0, dp(20), dp(6));
        root.addView(info, lpInfo);

        // Twelve keys in reading order; the empty one is an inert filler and the multi-character
        // one deletes, since onKey tells them apart by length.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout pad = new LinearLayout(c);
        pad.setOrientation(LinearLayout.VERTICAL);
        pad.setBackgroundColor(0xFFE5E5E5);
        for (int r = 0; r < 4; r++) {
            LinearLayout line = new LinearLayout(c);
            // Row r takes keys r*3 to r*3+2; for r = 3 that is the filler, 0 and delete.
            for (int k = r * 3; k < r * 3 + 3; k++) {
                final String key = keys[k];
                TextView tv = text(c, key, key.length() > 1 ? 16 : 22, COLOR_TEXT);
                tv.setBackgroundColor(key.isEmpty() ? 0xFFF2F2F2 : Color.WHITE);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(52), 1);
                // A 1 px top margin on every key and a 1 px right margin on the first two columns
                // let the pad's grey background show through as grid lines.
                lp.setMargins(0, 1, k % 3 < 2 ? 1 : 0, 0);
                line.addView(tv, lp);
            }
            pad.addView(line);
        }
        root.addView(pad);
        // Shows any digits already in the buffer.
        refreshBoxes();
        return root;
    }

    private void onKey(String key) {
        if (checking || key.isEmpty()) {
            return;
        }
        // Only the delete key is longer than one character. Deleting on an empty buffer and digits
        // past passwordCount change nothing, but the boxes and status are still refreshed.
        if (key.length() > 1) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < passwordCount) {
            password.append(key);
        }
        refreshBoxes();
        // With passwordCount 6, the sixth digit reaches this branch: input locks, the status shows
        // the checking text and the callback gets the digits; any shorter length clears the status
        // instead.
        if (password.length() == passwordCount) {
            checking = true;
            state("正在验证...", COLOR_TEXT);
            if (callback != null) {
                callback.onInputCompleted(password.toString(), this);
            }
        } else {
            state("", COLOR_TEXT);
        }
    }

    private void refreshBoxes() {
        // Null until onCreateView has run.
        if (boxes == null) {
            return;
        }
        for (int i = 0; i < boxes.length; i++) {
            // Box i shows a dot when i is below the buffer length: with 2 digits of 6, boxes 0 and
            // 1 are filled.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Sizes are in sp, the default unit of setTextSize.
     */
    private TextView text(Context c, String text, int sp, int color) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * d);
    }
}
