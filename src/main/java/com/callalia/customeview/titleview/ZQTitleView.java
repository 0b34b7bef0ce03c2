/*
 * Title bar built in its constructor: it reads the text colour and title from the layout
 * attributes, draws a left-pointing arrow from a path, and places it at the left with the title
 * centred. Tapping the arrow looks up the Activity behind the view's context and finishes it.
 */
package com.callalia.customeview.titleview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back arrow on the left that closes the activity and the title (android:text,
 * coloured by android:textColor) in the middle.
 */
public class ZQTitleView extends RelativeLayout {
    /**
     * Indices 0 and 1 read in the constructor follow this order.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.text};

    public ZQTitleView(Context context) {
        this(context, null);
    }

    public ZQTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // An unset colour falls back to dark grey; an unset title leaves the text empty.
        int color = a.getColor(0, 0xFF333333);
        CharSequence title = a.getText(1);
        a.recycle();
        float d = getResources().getDisplayMetrics().density;
        // 48 dp matches the arrow's 24 dp plus 12 dp of padding on each side.
        setMinimumHeight((int) (48 * d));

        Path path = new Path();
        // Chevron drawn in a 24 by 24 space, which PathShape scales to the drawable's 24 dp
        // bounds.
        path.moveTo(15, 5);
        path.lineTo(8, 12);
        path.lineTo(15, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setColor(color);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.setIntrinsicWidth((int) (24 * d));
        arrow.setIntrinsicHeight((int) (24 * d));
        ImageView back = new ImageView(context);
        back.setImageDrawable(arrow);
        int p = (int) (12 * d);
        back.setPadding(p, p, p, p);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // Unwraps context wrappers, such as a theme wrapper around the activity, until an
                // Activity appears; with no Activity in the chain the tap does nothing.
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpBack.addRule(CENTER_VERTICAL);
        addView(back, lpBack);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        tvTitle.setTextSize(18);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);
    }
}
