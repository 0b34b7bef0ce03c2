/*
 * Renders each pickup point as four labelled text lines: name, full address, phone and opening
 * hours.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.PicksiteBean;

/**
 * 自提点
 */

public class PicksiteAdapter extends BaseQuickAdapter<PicksiteBean.PicksiteList, BaseViewHolder> {

    public PicksiteAdapter() {
        super(R.layout.item_list_picksite);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicksiteBean.PicksiteList item) {
        helper.setText(R.id.tv_name, "名称：" + item.getTitle());
        // Province, city, district and street address are joined with no separator between them.
        helper.setText(R.id.tv_address, "地址：" + item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        helper.setText(R.id.tv_phone, "电话：" + item.getPhone());
        // For example, a work_day of Mon-Fri with times 09:00 and 18:00 shows as 营业时间：Mon-Fri
        // 09:00-18:00.
        helper.setText(R.id.tv_item, "营业时间：" + item.getWork_day() + "  " + item.getWork_time_start() + "-" + item.getWork_time_end());
    }
}
