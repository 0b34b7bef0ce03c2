/*
 * Declares two Pubout calls: getPubout posts an empty body and returns a PuboutBean, and
 * getPhoneCode sends one phone field and reads back only a status result.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.login.PuboutBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Pubout/" prefix: app settings and SMS codes.
 */
public interface PuboutService {
    /**
     * Shares the "Pubout/" prefix with Pubout, which holds the multipart upload that cannot sit in
     * a form-encoded method.
     */
    class Builder {
        public static PuboutService getServer() {
            return HttpUtils.getInstance().getServer(PuboutService.class, "Pubout/");
        }
    }

    //公共配置
    @POST("getPubout")
    Observable<BaseObjResult<PuboutBean>> getPubout();

    //短信验证码
    @FormUrlEncoded
    @POST("getPhoneCode")
    Observable<BaseObjResult<Object>> getPhoneCode(@Field("phone") String phone);
}
