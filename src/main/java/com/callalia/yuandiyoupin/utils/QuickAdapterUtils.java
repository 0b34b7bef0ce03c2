package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.view.View;

import com.callalia.yuandiyoupin.R;

public class QuickAdapterUtils {
    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    public View getNodataView(final Activity context) {
        View nodate_View = context.getLayoutInflater().inflate(R.layout.view_list_empty, null, false);
        return nodate_View;
    }
}
