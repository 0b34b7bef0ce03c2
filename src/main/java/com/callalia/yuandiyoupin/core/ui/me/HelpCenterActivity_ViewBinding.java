/*
 * Fills HelpCenterActivity's list and refresh-layout fields from the given root view and nulls
 * them on unbind. Each lookup throws if its id is missing or the view has a different type.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw above.
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
    }
}
