/*
 * Declares the order-side write calls: payment and its checks, cart edits, order state changes,
 * after-sale steps and order creation. Every method is a form-encoded POST. The returned
 * Observable carries a BaseObjResult whose type argument names the payload the caller reads back,
 * with Object where only the status matters. Methods taking a FieldMap send each map entry as one
 * form field, and Retrofit throws IllegalArgumentException on a null key or value there. A null
 * @Field argument is simply left out of the form.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.orderin.MakeOrderBean;
import com.callalia.yuandiyoupin.core.bean.userin.MoneyOutCheckBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.PriceHandleBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.CartBean;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Orderin/" prefix: cart, payment and order actions.
 */
public interface OrderInServer {
    /**
     * Nested in the interface, Builder is implicitly public and static, so callers write
     * OrderInServer.Builder.getServer() with no instance. Paths such as "payOrder" have no leading
     * slash, so Retrofit resolves them against the base URL instead of the host root.
     */
    class Builder {
        public static OrderInServer getServer() {
            // The returned proxy sends nothing until a method is called and its Observable is
            // subscribed. evaluate is the only map method typed Map<String, Object>; Retrofit's
            // default string conversion turns its values into form text with toString().
            return HttpUtils.getInstance().getServer(OrderInServer.class, "Orderin/");
        }
    }

    //报单
    @FormUrlEncoded
    @POST("baodan")
    Observable<BaseObjResult<AliPayResult>> baodan(@FieldMap Map<String, String> map);

    //买单
    @FormUrlEncoded
    @POST("maiDan")
    Observable<BaseObjResult<AliPayResult>> maiDan(@FieldMap Map<String, String> map);

    //买单/报单检测 type: 1 买单, 2 报单
    @FormUrlEncoded
    @POST("maidanCheck")
    Observable<BaseObjResult<MoneyOutCheckBean>> maidanCheck(@Field("money") String money, @Field("pay_type") String pay_type, @Field("type") String type);

    //支付订单
    @FormUrlEncoded
    @POST("payOrder")
    Observable<BaseObjResult<AliPayResult>> payOrder(@Field("order_id") String order_id, @Field("pay_type") String pay_type, @Field("pay_password") String pay_password, @Field("goods_kind") String goods_kind);

    //各支付方式价格
    @FormUrlEncoded
    @POST("priceHandle")
    Observable<BaseObjResult<PriceHandleBean>> priceHandle(@Field("order_id") String order_id);

    //购物车 type: add, del, edit
    @FormUrlEncoded
    @POST("makeCart")
    Observable<BaseObjResult<CartBean>> makeCart(@Field("goods") String goods, @Field("type") String type);

    //取消订单
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<BaseObjResult<Object>> cancelOrder(@Field("order_id") String order_id);

    //删除订单
    @FormUrlEncoded
    @POST("deleteOrder")
    Observable<BaseObjResult<Object>> deleteOrder(@Field("order_id") String order_id);

    //确认收货
    @FormUrlEncoded
    @POST("takeDelivery")
    Observable<BaseObjResult<Object>> takeDelivery(@Field("order_id") String order_id);

    //单个商品确认收货
    @FormUrlEncoded
    @POST("goodsTakeDelivery")
    Observable<BaseObjResult<Object>> goodsTakeDelivery(@Field("order_id") String order_id, @Field("goods_id") String goods_id);

    //评价
    @FormUrlEncoded
    @POST("evaluate")
    Observable<BaseObjResult<Object>> evaluate(@FieldMap Map<String, Object> map);

    //发货
    @FormUrlEncoded
    @POST("getDelivery")
    Observable<BaseObjResult<Object>> getDelivery(@FieldMap Map<String, String> map);

    //退货物流
    @FormUrlEncoded
    @POST("refundAddInfo")
    Observable<BaseObjResult<Object>> refundAddInfo(@Field("refund_id") String refund_id, @Field("express_name") String express_name, @Field("tracking_number") String tracking_number, @Field("address_id") String address_id);

    //商家确认收到退货
    @FormUrlEncoded
    @POST("refundGoodsConfirm")
    Observable<BaseObjResult<Object>> refundGoodsConfirm(@Field("refund_id") String refund_id);

    //申请售后 refund_type: 1 退货退款, 2 换货
    @FormUrlEncoded
    @POST("refundApply")
    Observable<BaseObjResult<Object>> refundApply(@Field("order_goods_id") String order_goods_id, @Field("refund_type") String refund_type, @Field("refund_reason") String refund_reason, @Field("refund_description") String refund_description);

    //下单: goods (the goods JSON of getBuyInfo), address_id, buy_type, group_order_id
    @FormUrlEncoded
    @POST("makeOrder")
    Observable<BaseObjResult<MakeOrderBean>> makeOrder(@FieldMap Map<String, String> map);
}
