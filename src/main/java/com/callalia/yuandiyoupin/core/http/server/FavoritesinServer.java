/*
 * Declares two form POSTs under root + "Favoritesin/", editFavorite and deleteFavorites. Each
 * sends a caller-built field map and parses the reply's data as Object.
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
 * Retrofit endpoints under the "Favoritesin/" prefix: adding and removing favourites (type 1 goods, 2 shops).
 */
public interface FavoritesinServer {
    class Builder {
        public static FavoritesinServer getServer() {
            // Both methods take a raw map, so key names and the type value are checked only by the
            // server. Retrofit throws before sending if the map or any value in it is null.
            return HttpUtils.getInstance().getServer(FavoritesinServer.class, "Favoritesin/");
        }
    }

    //收藏
    @FormUrlEncoded
    @POST("editFavorite")
    Observable<BaseObjResult<Object>> editFavorite(@FieldMap Map<String, String> map);

    //取消收藏
    @FormUrlEncoded
    @POST("deleteFavorites")
    Observable<BaseObjResult<Object>> deleteFavorites(@FieldMap Map<String, String> map);
}
