/*
 * Declares form POSTs under root + "Accountin/": addBank sends a caller-built field map, and
 * deleteBank sends one id field.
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
 * Retrofit endpoints under the "Accountin/" prefix: bank cards: add and delete.
 */
public interface AccountInServer {
    class Builder {
        public static AccountInServer getServer() {
            // Each call builds a new Retrofit instance over HttpUtils' shared client. The prefix
            // keeps its trailing "/" because Retrofit rejects a base URL without one.
            return HttpUtils.getInstance().getServer(AccountInServer.class, "Accountin/");
        }
    }

    //添加银行卡
    @FormUrlEncoded
    @POST("addBank")
    Observable<BaseObjResult<Object>> addBank(@FieldMap Map<String, String> map);

    //删除银行卡
    @FormUrlEncoded
    @POST("deleteBank")
    Observable<BaseObjResult<Object>> deleteBank(@Field("id") String id);
}
