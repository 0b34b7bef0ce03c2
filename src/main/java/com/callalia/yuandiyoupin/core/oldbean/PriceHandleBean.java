/*
 * Carries handling-fee amounts and their display texts for several payment channels as plain
 * strings. Paired getters and setters copy values in and out, with no parsing, rounding or checks,
 * so each caller decides how to read an amount.
 */
package com.callalia.yuandiyoupin.core.oldbean;

public class PriceHandleBean {
    /**
     * Amounts are strings, so a caller must parse one such as "1.50" before doing arithmetic, and
     * a field that was never set reads back as null.
     */
    private String yepay_price;//余额支付手续费
    private String shoppay_price;//小店支付手续费
    private String yepay_describe;//余额支付手续费文字描述
    private String shoppay_describe;//小店支付手续费文字描述
    /**
     * The two channel prices below have no matching description field, unlike the balance and shop
     * fees above.
     */
    private String ali_price;  //支付宝
    private String wechat_price;  //微信

    public String getYepay_price() {
        return yepay_price;
    }

    public void setYepay_price(String yepay_price) {
        this.yepay_price = yepay_price;
    }

    public String getShoppay_price() {
        return shoppay_price;
    }

    public void setShoppay_price(String shoppay_price) {
        this.shoppay_price = shoppay_price;
    }

    public String getYepay_describe() {
        return yepay_describe;
    }

    public void setYepay_describe(String yepay_describe) {
        this.yepay_describe = yepay_describe;
    }

    public String getShoppay_describe() {
        return shoppay_describe;
    }

    public void setShoppay_describe(String shoppay_describe) {
        this.shoppay_describe = shoppay_describe;
    }

    public String getAli_price() {
        return ali_price;
    }

    public void setAli_price(String ali_price) {
        this.ali_price = ali_price;
    }

    public String getWechat_price() {
        return wechat_price;
    }

    public void setWechat_price(String wechat_price) {
        this.wechat_price = wechat_price;
    }
}
