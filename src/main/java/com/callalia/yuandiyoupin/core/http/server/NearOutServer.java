/*
 * Gives callers one Retrofit service for the nearby index: Builder.getServer() asks the HttpUtils
 * singleton for an implementation tied to "Nearout/", and index() posts with an empty body.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.nearout.NearIndexResultBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Nearout/" prefix: the nearby page.
 */
public interface NearOutServer {
    class Builder {
        public static NearOutServer getServer() {
            return HttpUtils.getInstance().getServer(NearOutServer.class, "Nearout/");
        }
    }

    //附近首页
    @POST("index")
    Observable<BaseObjResult<NearIndexResultBean>> index();
}
