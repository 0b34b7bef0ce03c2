// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (not served here): makes the footer of every new SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
