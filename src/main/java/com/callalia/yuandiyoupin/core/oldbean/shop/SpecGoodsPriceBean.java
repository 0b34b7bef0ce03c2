/*
 * Holds the values for one spec choice: an img, four price strings and store_count, all read-only
 * text.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

public class SpecGoodsPriceBean {
    private String img;
    private String price;
    private String group_price;
    private String hour_price;
    private String time_price;
    /**
     * Kept as text, so a caller checking stock must parse it and handle null.
     */
    private String store_count;

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getHour_price() {
        return hour_price;
    }

    public String getTime_price() {
        return time_price;
    }

    public String getStore_count() {
        return store_count;
    }
}
