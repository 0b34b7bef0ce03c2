/*
 * Shows a city list under sticky headers: each row shows a CityData name, and each row's header is
 * keyed on the first character of its getgStr value and labelled with the whole getgStr value.
 * Rows and headers use separate holders, and each holder looks up text_content in its own layout
 * once, when it is created.
 */
package com.callalia.yuandiyoupin.core.oldadapter.near;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.near.CityData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class SelCityGroupAdapter extends BaseQuickAdapter<CityData, SelCityGroupAdapter.ChildViewHolder>  implements StickyRecyclerHeadersAdapter<SelCityGroupAdapter.CityGroupViewHolder> {
    public SelCityGroupAdapter() {
        super(R.layout.item_list_city_left_child);
    }

    @Override
    protected void convert(ChildViewHolder helper, CityData item) {
        helper.tvCity.setText(item.getName());
    }

    public class ChildViewHolder extends BaseViewHolder {
        private TextView tvCity;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.tvCity = itemView.findViewById(R.id.text_content);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to a long, so a getgStr value starting with "A" gives header id 65;
        // adjacent rows with the same first character share one header, and an empty getgStr value
        // throws StringIndexOutOfBoundsException.
        return getData().get(position).getgStr().charAt(0);
    }

    @Override
    public CityGroupViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_city_left_group, parent, false);
        return new CityGroupViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(CityGroupViewHolder viewholder, final int position) {
        viewholder.tvGroup.setText(getData().get(position).getgStr());
    }

    public class CityGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGroup;

        public CityGroupViewHolder(View itemView) {
            super(itemView);
            this.tvGroup = itemView.findViewById(R.id.text_content);
        }
    }
}
