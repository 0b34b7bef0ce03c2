/*
 * Sets SmartRefreshLayout's static default header and footer creators to the library's classic
 * header and footer. The constructor holds all the code, so simply creating an instance changes
 * this process-wide state.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Creating one sets the header and footer that every SmartRefreshLayout made afterwards gets.
 */
public class SmartRefreshLayoutTools {

    /**
     * Only layouts created after this call pick up the defaults, so it has to run before any
     * refresh layout is inflated.
     */
    public SmartRefreshLayoutTools() {
        // The creator runs once for each new layout and builds a fresh header for that layout's
        // context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        // The footer creator works the same way, giving each layout its own ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
