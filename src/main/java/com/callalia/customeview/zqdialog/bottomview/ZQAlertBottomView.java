/*
 * Builds a bottom sheet in code: a grey vertical root holds one white row per item, then a
 * separate cancel row below an 8dp gap. setItemsText fills the rows and wires each row's click to
 * dismiss the dialog and then call the listener. The listener is read at click time, so
 * setItemClickListener may be called before or after setItemsText. Call show() after both.
 */
package com.callalia.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.zqdialog.impl.OnItemClickListener;

import java.util.List;

/**
 * Sheet at the bottom of the screen listing the items, with 取消 below them. A tap on an item
 * closes the sheet and passes the item and its position to the OnItemClickListener.
 */
public class ZQAlertBottomView<T> {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout lyItems;
    /**
     * Display density, used to turn dp into pixels: at density 3, a 50dp row is 150 px.
     */
    private final float d;
    private OnItemClickListener<T> itemClickListener;

    public ZQAlertBottomView(Context context) {
        this.context = context;
        d = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1px gaps between item rows and the 8dp gap above cancel, and
        // those gaps act as the dividers.
        root.setBackgroundColor(0xFFF2F2F2);
        lyItems = new LinearLayout(context);
        lyItems.setOrientation(LinearLayout.VERTICAL);
        root.addView(lyItems);
        TextView cancel = item("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d));
        lp.topMargin = (int) (8 * d);
        root.addView(cancel, lp);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Replaces the default dialog background so that only the root's own colours show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView item(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    public void setItemsText(final List<T> items) {
        // Clearing first makes a second call replace the rows instead of adding to them; items
        // must not be null.
        lyItems.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            // Row text is the item's toString; a null item shows as null.
            TextView tv = item(String.valueOf(items.get(i)));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(items.get(position), position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d));
            // Every row but the last gets a 1px bottom margin: for 3 items the margins are 1, 1,
            // 0.
            lp.bottomMargin = i < items.size() - 1 ? 1 : 0;
            lyItems.addView(tv, lp);
        }
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        dialog.show();
    }
}
