/*
 * Confirmation dialog whose layout is built once in the constructor: a padded message, a 1 px
 * rule, and two equal buttons split by a 1 px line. The setters return this so calls can be
 * chained before show. Both buttons dismiss the dialog first and then call their listener, which
 * is read at click time, so a listener set after show still fires.
 */
package com.callalia.customeview.zqdialog.alterview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.zqdialog.impl.OnCancelBtnListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;

/**
 * Centered dialog with a message and the buttons 取消 / 确定.
 */
public class ZQAlertView {
    private final Dialog dialog;
    private final TextView tvText;
    private OnOkListener okListener;
    private OnCancelBtnListener cancelBtnListener;

    public ZQAlertView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        // Has to come before setContentView for the title to be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Radius of 8 dp; the transparent window background set below lets these rounded corners
        // show.
        bg.setCornerRadius(8 * d);
        root.setBackground(bg);

        tvText = new TextView(context);
        tvText.setTextSize(16);
        tvText.setTextColor(0xFF333333);
        tvText.setGravity(Gravity.CENTER);
        tvText.setPadding((int) (20 * d), (int) (28 * d), (int) (20 * d), (int) (28 * d));
        root.addView(tvText);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // Width MATCH_PARENT, height 1 px.
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        LinearLayout buttons = new LinearLayout(context);
        TextView btnCancel = button(context, "取消", 0xFF666666);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelBtnListener != null) {
                    cancelBtnListener.onCancel();
                }
            }
        });
        TextView btnOk = button(context, "确定", 0xFFE4393C);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, (int) (46 * d), 1));
        View split = new View(context);
        split.setBackgroundColor(0xFFE5E5E5);
        // Inserted between the buttons, 1 px wide and full height, so the two weighted buttons
        // split the rest.
        buttons.addView(split, 1, ViewGroup.LayoutParams.MATCH_PARENT);
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, (int) (46 * d), 1));
        root.addView(buttons);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 78 % of the screen: 1080 px wide gives 842 px, with the fraction truncated.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public ZQAlertView setText(String text) {
        tvText.setText(text);
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public ZQAlertView setCancelBtnListener(OnCancelBtnListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
