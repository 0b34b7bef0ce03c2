/*
 * Carries the data for one payment step: a string named ali_url, a nested WxPayResult under
 * wx_url, the shop's name and thumbnail, the amount and pay type as strings, and a notice text. It
 * only stores values, through one getter and one setter per field.
 */
package com.callalia.yuandiyoupin.core.oldbean.zz;

import com.callalia.yuandiyoupin.core.oldbean.WxPayResult;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the shape of the class.
 */
public class AliPayResult implements Serializable {

    private String ali_url;
    private String shop_name;
    private String shop_thumb;
    /**
     * The amount stays a String; any parsing or formatting of it is left to the code that reads
     * it.
     */
    private String money;
    private String pay_type;
    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAli_url() {
        return ali_url;
    }

    public void setAli_url(String ali_url) {
        this.ali_url = ali_url;
    }

    public WxPayResult getWx_url() {
        return wx_url;
    }

    public void setWx_url(WxPayResult wx_url) {
        this.wx_url = wx_url;
    }

    private WxPayResult wx_url;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_thumb() {
        return shop_thumb;
    }

    public void setShop_thumb(String shop_thumb) {
        this.shop_thumb = shop_thumb;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

}
