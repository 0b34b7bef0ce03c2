// Stand-in for QuickSideBar (com.bigkoo.quicksidebar): a bubble showing the letter being touched,
// at the height of that letter.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends FrameLayout {

    private final TextView tips;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    /**
     * Ignores XML attributes and fixes a 48dp white-on-dark bubble, unlike QuickSideBar, which
     * styles it from its attributes.
     */
    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        tips = new TextView(context);
        tips.setGravity(Gravity.CENTER);
        tips.setTextSize(24);
        tips.setTextColor(0xFFFFFFFF);
        tips.setBackgroundColor(0xAA000000);
        addView(tips, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
    }

    public void setText(String text, int position, float y) {
        tips.setText(text);
        int size = tips.getLayoutParams().height;
        tips.setTranslationY(Math.max(0, Math.min(getHeight() - size, y - size / 2f)));
    }
}
