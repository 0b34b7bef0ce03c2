/*
 * Binds the list and refresh views of a category list fragment from its layout, and clears them
 * again on unbind, which may run only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.shop.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupFargment_ViewBinding implements Unbinder {
    private GroupFargment target;

    public GroupFargment_ViewBinding(GroupFargment target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        // The refresh field is looked up under the resource ID refrensh, so the layout has to use
        // that spelling.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupFargment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refresh = null;
    }
}
