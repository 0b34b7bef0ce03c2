/*
 * Declares two fieldless POSTs under root + "Indexout/": industryList returns a list of
 * IndustryBean, and mall returns a single ShopIndexResultBean.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.indexout.ShopIndexResultBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.near.IndustryBean;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Indexout/" prefix: mall home page and industries.
 */
public interface IndexOutServer {
    class Builder {
        public static IndexOutServer getServer() {
            // With no fields of their own, these requests carry user_id only when HttpUtils.init
            // has run. Before that, app is null and the empty POST goes out unchanged.
            return HttpUtils.getInstance().getServer(IndexOutServer.class, "Indexout/");
        }
    }

    //行业列表
    @POST("industryList")
    Observable<BaseListResult<IndustryBean>> industryList();

    //商城首页
    @POST("mall")
    Observable<BaseObjResult<ShopIndexResultBean>> mall();
}
