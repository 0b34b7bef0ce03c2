/*
 * Declares the read-side order calls: cart contents and count, checkout data, express companies,
 * and order and after-sale lists with their details. Calls without parameters post an empty body,
 * and the others are form-encoded. orderList and refundList return the same paged OrderResultBean.
 * getBuyInfo's goods string is the JSON later given to OrderInServer.makeOrder.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.bean.orderout.ShopCarBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderInfoBean;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderResultBean;
import com.callalia.yuandiyoupin.core.oldbean.me.order.ReturnInfoBean;
import com.callalia.yuandiyoupin.core.oldbean.near.IndustryBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Orderout/" prefix: cart contents, checkout data and order lists.
 */
public interface OrderOutServer {
    /**
     * orderList's status is an int that Retrofit writes into the form as decimal text, while page
     * is a string the caller formats itself.
     */
    class Builder {
        public static OrderOutServer getServer() {
            return HttpUtils.getInstance().getServer(OrderOutServer.class, "Orderout/");
        }
    }

    //购物车列表
    @POST("cartList")
    Observable<BaseListResult<ShopCarBean>> cartList();

    //购物车数量
    @POST("cartNum")
    Observable<BaseObjResult<String>> cartNum();

    //结算信息
    @FormUrlEncoded
    @POST("getBuyInfo")
    Observable<BaseObjResult<BuyInfoResultBean>> getBuyInfo(@Field("goods") String goods, @Field("buy_type") String buy_type);

    //快递公司
    @POST("getExpress")
    Observable<BaseListResult<IndustryBean>> getExpress();

    //订单详情
    @FormUrlEncoded
    @POST("orderDetail")
    Observable<BaseObjResult<OrderInfoBean>> orderDetail(@Field("order_id") String order_id);

    //订单列表
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseObjResult<OrderResultBean>> orderList(@Field("page") String page, @Field("status") int status);

    //售后列表
    @FormUrlEncoded
    @POST("refundList")
    Observable<BaseObjResult<OrderResultBean>> refundList(@Field("page") String page);

    //售后详情
    @FormUrlEncoded
    @POST("refundInfo")
    Observable<BaseObjResult<ReturnInfoBean>> refundInfo(@Field("refund_id") String refund_id);
}
