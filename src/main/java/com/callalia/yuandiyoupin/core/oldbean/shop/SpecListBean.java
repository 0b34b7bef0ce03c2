/*
 * Groups one spec, by id and name, with its list of GoodsSpecItemBean entries, which is returned
 * as held, not copied.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.util.List;

public class SpecListBean {
    private String id;
    private String name;
    private List<GoodsSpecItemBean> goods_spec_item;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsSpecItemBean> getGoods_spec_item() {
        return goods_spec_item;
    }
}
