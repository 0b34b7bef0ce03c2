/*
 * Declares the multipart image upload: uploadImage sends the file part and ten further
 * caller-built parts, from handlename to appsign, as one multipart POST. Retrofit writes the parts
 * in parameter order. Each argument must already carry its own form-data name, because the @Part
 * annotations here give none.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit endpoints under the "Pubout/" prefix that take multipart bodies. The reply's result is
 * the uploaded file's URL.
 */
public interface Pubout {
    class Builder {
        public static Pubout getServer() {
            return HttpUtils.getInstance().getServer(Pubout.class, "Pubout/");
        }
    }

    //上传图片: the file part is named after the handlename value
    @Multipart
    @POST("uploadImage")
    Observable<BaseObjResult<String>> uploadImage(@Part MultipartBody.Part handlename,
                                                  @Part MultipartBody.Part file,
                                                  @Part MultipartBody.Part user_id,
                                                  @Part MultipartBody.Part apitype,
                                                  @Part MultipartBody.Part appname,
                                                  @Part MultipartBody.Part appos,
                                                  @Part MultipartBody.Part appphone,
                                                  @Part MultipartBody.Part appversion,
                                                  @Part MultipartBody.Part identify,
                                                  @Part MultipartBody.Part apptime,
                                                  @Part MultipartBody.Part appsign);
}
