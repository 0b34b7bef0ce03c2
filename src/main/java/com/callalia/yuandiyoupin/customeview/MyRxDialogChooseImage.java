/*
 * Builds its whole content in code: a white vertical column of three text rows, each made by
 * item(), shown at the bottom of the window at full width. The two action rows hand the activity
 * to RxPhotoTool and then dismiss the dialog; the third row only dismisses it.
 */
package com.callalia.yuandiyoupin.customeview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtool.RxPhotoTool;

/**
 * Bottom sheet: take a photo or pick one from the gallery. The result comes back to the
 * activity's onActivityResult as RxPhotoTool.GET_IMAGE_BY_CAMERA / GET_IMAGE_FROM_PHONE.
 */
public class MyRxDialogChooseImage extends Dialog {

    public MyRxDialogChooseImage(final Activity activity) {
        super(activity);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(activity, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(activity);
                dismiss();
            }
        }));
        root.addView(item(activity, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(activity);
                dismiss();
            }
        }));
        root.addView(item(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        // Gravity and size are set on the window after the content is in place, replacing the
        // dialog's default centred size.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView item(Activity activity, String text, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        // 15dp converted to pixels and truncated; at density 2.5 that gives 37px on every side.
        int pad = (int) (15 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        // Opaque dark grey in ARGB.
        tv.setTextColor(0xff333333);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return tv;
    }
}
