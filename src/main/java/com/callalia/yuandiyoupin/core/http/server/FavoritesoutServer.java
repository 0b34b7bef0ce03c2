/*
 * Declares two form POSTs to the same path, root + "Favoritesout/favorites", which differ only in
 * the bean the reply is parsed into.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.CollectResultBean;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.ShopsCollectBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Favoritesout/" prefix: favourite lists; type "1" goods, "2" shops.
 */
public interface FavoritesoutServer {
    class Builder {
        public static FavoritesoutServer getServer() {
            // The parse type is set by which method is called, not by the type field sent. So
            // favorites called with "2" would read shop data as CollectResultBean.
            return HttpUtils.getInstance().getServer(FavoritesoutServer.class, "Favoritesout/");
        }
    }

    //收藏的商品
    @FormUrlEncoded
    @POST("favorites")
    Observable<BaseListResult<CollectResultBean>> favorites(@Field("type") String type);

    //收藏的店铺
    @FormUrlEncoded
    @POST("favorites")
    Observable<BaseListResult<ShopsCollectBean>> favoritesshop(@Field("type") String type);
}
