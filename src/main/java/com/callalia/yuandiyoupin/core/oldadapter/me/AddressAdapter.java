/*
 * Binds each AddressBean into item_list_address: name, phone, the joined address and a default
 * marker.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;

/**
 * One row per delivery address. ll_add_set is reported as a child click.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_list_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getPhone());
        // Province, city, district and street are joined with no separator, and orEmpty keeps a
        // missing part from showing as "null"; e.g. "A", null, "C", "D" gives "ACD".
        helper.setText(R.id.tv_address, orEmpty(item.getProvince_name()) + orEmpty(item.getCity_name()) + orEmpty(item.getDistrict_name()) + orEmpty(item.getAddress()));
        // tv_default is shown only when is_default is exactly "1"; null or any other value hides
        // it, since the literal's equals accepts null.
        helper.setGone(R.id.tv_default, "1".equals(item.getIs_default()));
        helper.addOnClickListener(R.id.ll_add_set);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
