/*
 * Assigns DialogGroupUser's listContent from the required view with id list_content, found under
 * the dialog window's decor view unless another source view is given, and sets the field back to
 * null on unbind.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class DialogGroupUser_ViewBinding implements Unbinder {
    private DialogGroupUser target;

    public DialogGroupUser_ViewBinding(DialogGroupUser target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogGroupUser_ViewBinding(DialogGroupUser target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DialogGroupUser target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
