/*
 * Connects three views in CaptureActivity's layout to that activity's fields when constructed, and
 * clears them again on unbind. Each binding instance serves a single target and can be unbound
 * only once.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.captureqr.view.ViewfinderView;

/**
 * Binds the preview, viewfinder and flash button to CaptureActivity fields. Binding throws if any id
 * is missing from the layout or its view has a different type.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    /**
     * The window's decor view is the search root, so the activity must already have set its
     * content view.
     */
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
        target.btnFlash = Utils.findRequiredViewAsType(source, R.id.btn_flash, "field 'btnFlash'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields makes any later unbind call fail at the
        // check above.
        this.target = null;

        target.previewView = null;
        target.viewfinderView = null;
        target.btnFlash = null;
    }
}
