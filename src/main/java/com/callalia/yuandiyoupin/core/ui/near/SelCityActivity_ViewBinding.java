/*
 * Assigns SelCityActivity's four view fields by looking each id up under a root view and casting
 * it, failing at construction if an id is missing or of another type; unbind nulls them and throws
 * if called a second time. No click listeners are set here.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

public class SelCityActivity_ViewBinding implements Unbinder {
    private SelCityActivity target;

    @UiThread
    public SelCityActivity_ViewBinding(SelCityActivity target) {
        // The window's decor view serves as the root, so the ids are found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelCityActivity_ViewBinding(SelCityActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
        target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
        target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelCityActivity target = this.target;
        // Because target is nulled on the first call, this check is what makes a repeated unbind
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyView = null;
        target.quickSideBarTipsView = null;
        target.quickSideBarView = null;
    }
}
