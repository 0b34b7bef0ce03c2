/*
 * Holds a single string, goods_kind, read through its getter.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

public class CartBean {
    private String goods_kind;

    public String getGoods_kind() {
        return goods_kind;
    }
}
