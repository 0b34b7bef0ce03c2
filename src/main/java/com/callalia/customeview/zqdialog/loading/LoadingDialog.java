/*
 * A borderless dialog that shows a spinner inside a rounded, translucent black box, padded 22dp on
 * each side, without dimming the screen behind it.
 */
package com.callalia.customeview.zqdialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xAA is 170 of 255, about two thirds opaque.
        bg.setColor(0xAA000000);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);
        int p = (int) (22 * d);
        root.setPadding(p, p, p, p);
        root.addView(new ProgressBar(context));
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        // Only outside touches are blocked; the back key can still cancel, since setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
    }
}
