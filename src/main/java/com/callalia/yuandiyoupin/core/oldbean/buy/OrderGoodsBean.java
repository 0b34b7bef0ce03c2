/*
 * Describes one goods line of an order as a Serializable holder whose fields carry Gson bindings.
 * Two fields are renamed with @SerializedName so the JSON keys thumb and shop_id fill thumbX and
 * shop_idX. All other fields bind by their own names. Amounts, counts and ids are kept as strings,
 * and a coupon sits in a nested YhqBean. The accessors only copy values and never validate or
 * compute anything.
 */
package com.callalia.yuandiyoupin.core.oldbean.buy;

import com.google.gson.annotations.SerializedName;
import com.callalia.yuandiyoupin.core.oldbean.shop.YhqBean;

import java.io.Serializable;

/**
 * Java serialization of this object also writes the yhq field, so YhqBean must itself be
 * Serializable or writing a non-null coupon fails with NotSerializableException.
 */
public class OrderGoodsBean implements Serializable {

    private String order_id;
    private String goods_id;
    private String goods_name;
    /**
     * The JSON key thumb binds here. Renaming the Java field keeps that binding, but changing the
     * annotation value changes which key is read.
     */
    @SerializedName("thumb") private String thumbX;
    private String price;
    /**
     * The quantity is a string such as "3", so callers parse it before any arithmetic; a missing
     * key leaves it null.
     */
    private String goods_num;
    private String original_price;
    private String shipping_fee;
    private String goods_total;
    /**
     * Bound by its own field name, goods_thumb, and independent of thumbX, so a response can carry
     * both image keys at once.
     */
    private String goods_thumb;
    private String account_payable;
    /**
     * The JSON key shop_id binds here through the annotation, not through the field name shop_idX.
     */
    @SerializedName("shop_id") private String shop_idX;
    private String goods_spec_ids;
    private String spec_str;
    private String goods_spec;
    /**
     * Holds discount data as raw JSON text; nothing in this class parses it.
     */
    private String discount_json;

    public String getGoods_spec_ids() {
        return goods_spec_ids;
    }

    public void setGoods_spec_ids(String goods_spec_ids) {
        this.goods_spec_ids = goods_spec_ids;
    }

    public String getSpec_str() {
        return spec_str;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public void setSpec_str(String spec_str) {
        this.spec_str = spec_str;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumbX() {
        return thumbX;
    }

    public void setThumbX(String thumbX) {
        this.thumbX = thumbX;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public String getAccount_payable() {
        return account_payable;
    }

    public void setAccount_payable(String account_payable) {
        this.account_payable = account_payable;
    }

    public String getShop_idX() {
        return shop_idX;
    }

    public void setShop_idX(String shop_idX) {
        this.shop_idX = shop_idX;
    }

    public String getDiscount_json() {
        return discount_json;
    }

    public void setDiscount_json(String discount_json) {
        this.discount_json = discount_json;
    }

    public String getGoods_spec_price_name() {
        return goods_spec_price_name;
    }

    public void setGoods_spec_price_name(String goods_spec_price_name) {
        this.goods_spec_price_name = goods_spec_price_name;
    }

    public YhqBean getYhq() {
        return yhq;
    }

    public void setYhq(YhqBean yhq) {
        this.yhq = yhq;
    }

    /**
     * Declared after its accessors; it still binds by the name goods_spec_price_name, since field
     * position has no effect.
     */
    private String goods_spec_price_name;

    /**
     * Nested coupon object, left null when the response has no yhq key.
     */
    private YhqBean yhq;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }
}
