/*
 * Declares POSTs under root + "Addressout/": a fieldless address list and a level-by-level region
 * picker. province takes no fields, city takes a province_id, and district takes a city_id.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.PccData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Addressout/" prefix: address list and the province/city/district pickers.
 */
public interface AddressOutServer {
    class Builder {
        public static AddressOutServer getServer() {
            // address and province reach the server carrying only the user_id that HttpUtils adds
            // to an empty POST. Retrofit drops a null province_id or city_id instead of sending
            // it, so the form then holds user_id alone.
            return HttpUtils.getInstance().getServer(AddressOutServer.class, "Addressout/");
        }
    }

    //地址列表
    @POST("address")
    Observable<BaseListResult<AddressBean>> address();

    //省
    @POST("province")
    Observable<BaseListResult<PccData>> province();

    //市
    @FormUrlEncoded
    @POST("city")
    Observable<BaseListResult<PccData>> city(@Field("province_id") String province_id);

    //区
    @FormUrlEncoded
    @POST("district")
    Observable<BaseListResult<PccData>> district(@Field("city_id") String city_id);
}
