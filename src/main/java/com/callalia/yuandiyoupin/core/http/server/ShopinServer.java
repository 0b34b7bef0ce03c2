/*
 * Declares two form-encoded shop writes, applyShop and updateshop. Each sends its whole argument
 * map as form fields and reads back only a status result, and Retrofit throws on a null key or
 * value in that map.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Shopin/" prefix: shop application and shop edits.
 */
public interface ShopinServer {
    class Builder {
        public static ShopinServer getServer() {
            return HttpUtils.getInstance().getServer(ShopinServer.class, "Shopin/");
        }
    }

    //申请开店
    @FormUrlEncoded
    @POST("applyShop")
    Observable<BaseObjResult<Object>> applyShop(@FieldMap Map<String, String> map);

    //修改店铺
    @FormUrlEncoded
    @POST("updateshop")
    Observable<BaseObjResult<Object>> updateshop(@FieldMap Map<String, String> map);
}
