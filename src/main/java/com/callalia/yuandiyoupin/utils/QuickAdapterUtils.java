/*
 * Inflates the shared empty-list placeholder view, a new one on each call.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.view.View;

import com.callalia.yuandiyoupin.R;

public class QuickAdapterUtils {
    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    public View getNodataView(final Activity context) {
        // With a null root, the layout attributes on the XML root are not applied until an adapter
        // attaches the view.
        return context.getLayoutInflater().inflate(R.layout.view_list_empty, null, false);
    }
}
