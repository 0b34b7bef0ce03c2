/*
 * Declares Retrofit endpoints for reading user account data, each a POST whose response is an
 * RxJava Observable wrapping the payload in BaseObjResult. Callers get an implementation through
 * Builder.getServer, which hands this interface and the "Userout/" segment to the shared HttpUtils
 * instance.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.bean.userout.TaskInfoBean;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.bean.userout.baseInfoBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.ZiChanBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserOutServer {
    class Builder {
        public static UserOutServer getServer() {
            // UserinServer.Builder makes the same call with "Userin/", so the two interfaces
            // differ here only in the segment passed along with the interface type.
            return HttpUtils.getInstance().getServer(UserOutServer.class, "Userout/");
        }
    }

    @POST("index")
    Observable<BaseObjResult<UserInfoBean>> index();

    /**
     * The one argument is form-encoded under the field name phone, and the response body is mapped
     * into baseInfoBean.
     */
    @FormUrlEncoded
    @POST("baseInfoByPhone")
    Observable<BaseObjResult<baseInfoBean>> baseInfoByPhone(@Field("phone") String phone);

    //足迹
    @FormUrlEncoded
    @POST("footprint")
    Observable<BaseObjResult<GoodsListBean>> footprint(@FieldMap Map<String, String> map);

    //个人中心 积分 余额 兑换列表
    @FormUrlEncoded
    @POST("accountLog")
    Observable<BaseObjResult<ZiChanBean>> accountLog(@Field("type") int type, @Field("utype") int utype, @Field("page") int page);

    /**
     * Posts to the same accountLog path as accountLog but sends utype and deal_type instead of
     * type and page, so one endpoint receives two different field sets; both methods expect a
     * ZiChanBean back.
     */
    @FormUrlEncoded
    @POST("accountLog")
    Observable<BaseObjResult<ZiChanBean>> accountLogTx(@Field("utype") int utype, @Field("deal_type") int deal_type);

    //提现短信
    @FormUrlEncoded
    @POST("moneyOutNotice")
    Observable<BaseObjResult<String>> moneyOutNotice(@Field("type") String type);

    //任务中心
    @POST("task_info")
    Observable<BaseObjResult<TaskInfoBean>> task_info();
}
