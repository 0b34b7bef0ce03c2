/*
 * Minimal goods entry with id and thumb, listed by ShopIndexResultBean.GoodsTodayBean.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

public class Goods1Bean {
    private String id;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }
}
