// Stand-in for XPopup (com.lxj.xpopup): a popup showing its impl layout in the middle of the
// screen, at most 86% of the screen wide unless getMaxWidth says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getPopupWidth() > 0 ? getPopupWidth()
                : getMaxWidth() > 0 ? getMaxWidth() : (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
        int maxHeight = getPopupHeight() > 0 ? getPopupHeight() : getMaxHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(limit(maxWidth, widthMeasureSpec),
                getPopupWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit(maxHeight, heightMeasureSpec),
                    getPopupHeight() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int limit(int max, int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? max
                : Math.min(max, MeasureSpec.getSize(measureSpec));
    }
}
