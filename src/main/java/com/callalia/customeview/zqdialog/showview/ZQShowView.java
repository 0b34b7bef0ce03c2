/*
 * Builds a centred message dialog in code: a white rounded panel holding the text, a 1px grey
 * divider and a red OK button. setText and setOkListener return this, so calls can be chained
 * before show(). The button dismisses the dialog and then runs the listener, if one is set when
 * the click happens.
 */
package com.callalia.customeview.zqdialog.showview;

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

import com.callalia.customeview.zqdialog.impl.OnOkListener;

/**
 * Centered dialog with a message and a single 确定 button.
 */
public class ZQShowView {
    private final Dialog dialog;
    private final TextView tvText;
    private OnOkListener okListener;

    public ZQShowView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        // Requested before setContentView, which Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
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
        // Height 1 is in pixels, not dp, so the divider stays one pixel thick on every screen.
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        TextView btnOk = new TextView(context);
        btnOk.setText("确定");
        btnOk.setTextSize(16);
        btnOk.setTextColor(0xFFE4393C);
        btnOk.setGravity(Gravity.CENTER);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
        root.addView(btnOk, ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * d));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Without a transparent window background, the panel's rounded corners would sit on the
        // dialog's default square backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 78% of the screen width, truncated: a 1080 px screen gives 842 px. Height
        // follows the content.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ZQShowView setText(String text) {
        tvText.setText(text);
        return this;
    }

    /**
     * Replacing the listener after show() still takes effect, because the click reads the field
     * when it happens.
     */
    public ZQShowView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
