/*
 * Declares form POSTs under root + "Couponout/": couponList takes a shop_id and goods_id pair, and
 * myCoupon takes an int status.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.CouponBean;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.MyCouponBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Couponout/" prefix: coupons of a goods item and the user's own coupons.
 */
public interface CouponoutServer {
    class Builder {
        public static CouponoutServer getServer() {
            // couponList shares its path name with Couponin's but posts to Couponout/couponList.
            // Retrofit leaves out a null shop_id or goods_id rather than sending it empty.
            return HttpUtils.getInstance().getServer(CouponoutServer.class, "Couponout/");
        }
    }

    //商品可领优惠券
    @FormUrlEncoded
    @POST("couponList")
    Observable<BaseListResult<CouponBean>> couponList(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id);

    //我的优惠券
    @FormUrlEncoded
    @POST("myCoupon")
    Observable<BaseListResult<MyCouponBean>> myCoupon(@Field("status") int status);
}
