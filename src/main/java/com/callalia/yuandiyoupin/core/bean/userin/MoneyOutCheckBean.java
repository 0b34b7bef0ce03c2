/*
 * Holds three read-only strings, describe, new_price and old_price; comparing the prices needs
 * parsing first.
 */
package com.callalia.yuandiyoupin.core.bean.userin;

public class MoneyOutCheckBean {
    private String describe;
    private String new_price;
    private String old_price;

    public String getDescribe() {
        return describe;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }
}
