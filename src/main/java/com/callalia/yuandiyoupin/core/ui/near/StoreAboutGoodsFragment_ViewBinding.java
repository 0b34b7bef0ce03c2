/*
 * Connects a StoreAboutGoodsFragment to its views. The constructor looks up the RecyclerView
 * list_content and the SmartRefreshLayout refrensh in the given root and assigns them to the
 * fragment's fields. unbind clears those fields and drops the fragment reference.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreAboutGoodsFragment_ViewBinding implements Unbinder {
	private StoreAboutGoodsFragment target;

	public StoreAboutGoodsFragment_ViewBinding(StoreAboutGoodsFragment target, View source) {
		this.target = target;

		target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refresh'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		StoreAboutGoodsFragment target = this.target;
		// Nulling target makes unbind valid only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listContent = null;
		target.refresh = null;
	}
}
