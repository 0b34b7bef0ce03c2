// Stand-in for SmartRefreshLayout's RefreshHeader (not served here): the view shown above the content while pulling/refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
