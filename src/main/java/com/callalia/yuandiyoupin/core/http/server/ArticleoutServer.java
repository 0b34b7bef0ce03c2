/*
 * Declares one form POST under root + "Articleout/", articleList, which takes int type and page
 * fields and parses the reply into a single MessageCenterBean.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.shop.MessageCenterBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Articleout/" prefix: articles: type 1 news, 2 help.
 */
public interface ArticleoutServer {
    class Builder {
        public static ArticleoutServer getServer() {
            // The ints are sent as decimal text, so type 2 and page 1 become type=2&page=1,
            // followed by user_id.
            return HttpUtils.getInstance().getServer(ArticleoutServer.class, "Articleout/");
        }
    }

    //文章列表
    @FormUrlEncoded
    @POST("articleList")
    Observable<BaseObjResult<MessageCenterBean>> articleList(@Field("type") int type, @Field("page") int page);
}
