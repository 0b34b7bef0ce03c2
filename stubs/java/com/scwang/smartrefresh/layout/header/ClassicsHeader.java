// Stand-in for SmartRefreshLayout's ClassicsHeader (not served here): a spinning progress indicator as the refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        int pad = size / 2;
        setPadding(0, pad, 0, pad);
        // Only a progress indicator is shown, while the library's ClassicsHeader also shows an
        // arrow and status text.
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
