/*
 * Declares form POSTs under root + "Agentin/": addAgent sends a caller-built field map, and m2am
 * sends one money field.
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
 * Retrofit endpoints under the "Agentin/" prefix: agent application and money-to-points conversion.
 */
public interface AgentinServer {
    class Builder {
        public static AgentinServer getServer() {
            // money travels as a String, so a value such as "100.00" reaches the server exactly as
            // the caller formatted it. Each call builds a new Retrofit instance.
            return HttpUtils.getInstance().getServer(AgentinServer.class, "Agentin/");
        }
    }

    //申请代理
    @FormUrlEncoded
    @POST("addAgent")
    Observable<BaseObjResult<Object>> addAgent(@FieldMap Map<String, String> map);

    //收益转换
    @FormUrlEncoded
    @POST("m2am")
    Observable<BaseObjResult<Object>> m2am(@Field("money") String money);
}
