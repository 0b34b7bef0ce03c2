/*
 * RecyclerView subclass that only keeps the Context it was built with. Its three constructors
 * forward to the matching RecyclerView constructors, and the AttributeSet ones let it be inflated
 * from XML layouts.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomeRecyclerView extends RecyclerView {
    private Context mContext;

    public CustomeRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public CustomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

}
