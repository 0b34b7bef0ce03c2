/*
 * Declares form POSTs under root + "Addressin/": addAddress and editAddress take a caller-built
 * field map, and delAddress sends one address_id.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Addressin/" prefix: delivery addresses: add, edit, delete.
 */
public interface AddressInServer {
    class Builder {
        public static AddressInServer getServer() {
            // If a field map already has a "user_id" key, HttpUtils' interceptor passes the
            // request on unchanged; otherwise it appends user_id after the map's fields. Retrofit
            // throws on a null map or a null value inside it.
            return HttpUtils.getInstance().getServer(AddressInServer.class, "Addressin/");
        }
    }

    //添加地址
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseObjResult<Object>> addAddress(@FieldMap Map<String, String> map);

    //编辑地址
    @FormUrlEncoded
    @POST("editAddress")
    Observable<BaseObjResult<Object>> editAddress(@FieldMap Map<String, String> map);

    //删除地址
    @FormUrlEncoded
    @POST("delAddress")
    Observable<BaseObjResult<Object>> delAddress(@Field("address_id") String address_id);
}
