/*
 * Declares one form POST, couponList, which sends a coupon_id under root + "Couponin/".
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Couponin/" prefix: claiming a coupon.
 */
public interface CouponinServer {
    class Builder {
        public static CouponinServer getServer() {
            return HttpUtils.getInstance().getServer(CouponinServer.class, "Couponin/");
        }
    }

    //领取优惠券
    @FormUrlEncoded
    @POST("couponList")
    Observable<BaseObjResult<Object>> couponList(@Field("coupon_id") String coupon_id);
}
