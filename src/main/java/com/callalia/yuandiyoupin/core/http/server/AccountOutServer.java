/*
 * Declares POSTs under root + "Accountout/" for the bank card list and for a fans list filtered by
 * an int level field.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.core.bean.accountin.BankCardBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.FansBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Accountout/" prefix: bank card list.
 */
public interface AccountOutServer {
    class Builder {
        public static AccountOutServer getServer() {
            // bankList has no fields, so Retrofit sends an empty POST body. HttpUtils' interceptor
            // replaces that body with a form holding user_id, which only works once HttpUtils.init
            // has run.
            return HttpUtils.getInstance().getServer(AccountOutServer.class, "Accountout/");
        }
    }

    //银行卡列表
    @POST("bankList")
    Observable<BaseListResult<BankCardBean>> bankList();

    //我的粉丝 level: 1 一级, 2 二级
    @FormUrlEncoded
    @POST("fansList")
    Observable<BaseListResult<FansBean>> fansList(@Field("level") int level);
}
