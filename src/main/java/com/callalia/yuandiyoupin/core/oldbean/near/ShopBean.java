/*
 * Holds one nearby shop listing: its id, name, thumb, description, address, distance and total,
 * all as strings.
 */
package com.callalia.yuandiyoupin.core.oldbean.near;

public class ShopBean {
    private String shop_id;
    private String shop_name;
    private String thumb;
    private String description;
    private String address;
    /**
     * Kept as text, so sorting or comparing shops by it needs parsing first; null when unset.
     */
    private String distance;
    private String total;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getTotal() {
        return total;
    }
}
