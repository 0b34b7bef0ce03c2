/*
 * Declares the Retrofit endpoints that change account state, from registration and the login
 * variants through password, phone and profile changes, withdrawal, sign-in and account removal.
 * Every method is a POST returning an Observable of BaseObjResult. Methods that take arguments are
 * @FormUrlEncoded and send each argument under the name in its @Field annotation. The
 * argument-less ones (sign, signIn, signList, footprint_del, open_reward, log_off) carry no form
 * body, since Retrofit rejects a form-encoded method without fields.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.userin.LoginResultBean;
import com.callalia.yuandiyoupin.core.bean.userin.MoneyOutCheckBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.me.SignBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The two login overloads post to the same login path and differ only in the fields sent. The
 * password form sends phone and password, and the code form sends phone, login_type and
 * phone_code. Values pass through unchanged. Nothing in this interface compares password with
 * repassword or newpwd with confirmpwd, and amounts such as tx_money and price are plain strings,
 * so any checking or number formatting happens before the call or on the server.
 */
public interface UserinServer {
    /**
     * A class nested in an interface is implicitly public and static, so callers reach it as
     * UserinServer.Builder.getServer() without any instance.
     */
    class Builder {
        /**
         * The lookup is repeated on every call and nothing is cached in this class, so any reuse
         * of the created implementation is up to HttpUtils.
         */
        public static UserinServer getServer() {
            // The "Userin/" segment is what separates these endpoints from UserOutServer's
            // "Userout/" ones, since both are built through the same HttpUtils instance.
            return HttpUtils.getInstance().getServer(UserinServer.class, "Userin/");
        }
    }

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<BaseObjResult<Object>> register(@Field("phone") String phone, @Field("password") String password, @Field("repassword") String repassword, @Field("phone_code") String phone_code, @Field("tuijian") String tuijian);

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("password") String password);

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("login_type") String login_type, @Field("phone_code") String phone_code);

    //找回密码
    @FormUrlEncoded
    @POST("findPassword")
    Observable<BaseObjResult<Object>> findPassword(@Field("phone") String phone, @Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd, @Field("phone_code") String phone_code);

    //绑定手机号状态微信号
    @FormUrlEncoded
    @POST("bindOpenid")
    Observable<BaseObjResult<LoginResultBean>> bindOpenid(@Field("phone") String phone, @Field("openid") String openid, @Field("nickname") String nickname, @Field("headimgurl") String headimgurl, @Field("unionid") String unionid);

    //微信登录
    @FormUrlEncoded
    @POST("userByOpenid")
    Observable<BaseObjResult<LoginResultBean>> wxLogin(@Field("openid") String openid, @Field("unionid") String unionid);

    //修改密码
    @FormUrlEncoded
    @POST("editPassword")
    Observable<BaseObjResult<Object>> editPassword(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd);

    //修改支付密码
    @FormUrlEncoded
    @POST("editPayPassword")
    Observable<BaseObjResult<Object>> editPayPassword(@Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd, @Field("phone_code") String phone_code, @Field("type") String type);

    //修改手机号
    @FormUrlEncoded
    @POST("changePhone")
    Observable<BaseObjResult<Object>> changePhone(@Field("phone") String phone, @Field("newphone") String newphone, @Field("code") String code);

    //提现
    @FormUrlEncoded
    @POST("moneyOut")
    Observable<BaseObjResult<Object>> moneyOut(@Field("type") String type,
                                               @Field("bank_id") String bank_id,
                                               @Field("pay_password") String pay_password,
                                               @Field("tx_money") String tx_money,
                                               @Field("shop_id") String shop_id);

    //提现检测
    @FormUrlEncoded
    @POST("moneyOutCheck")
    Observable<BaseObjResult<MoneyOutCheckBean>> moneyOutCheck(@Field("type") String type,
                                                               @Field("price") String price);

    //签到
    @POST("sign")
    Observable<BaseObjResult<Object>> sign();

    //签到
    @POST("signIn")
    Observable<BaseObjResult<Object>> signIn();

    //签到页信息
    @POST("sign_list")
    Observable<BaseObjResult<SignBean>> signList();

    //完善资料
    @FormUrlEncoded
    @POST("editUser")
    Observable<BaseObjResult<Object>> editUser(@Field("nickname") String nickname,
                                               @Field("realname") String realname,
                                               @Field("id_card") String id_card,
                                               @Field("headimgurl") String headimgurl);

    //清空浏览足迹
    @POST("footprint_del")
    Observable<BaseObjResult<Object>> footprint_del();

    //实名认证
    @FormUrlEncoded
    @POST("nameVerify")
    Observable<BaseObjResult<Object>> nameVerify(@Field("id_card") String id_card,
                                                 @Field("realname") String realname,
                                                 @Field("phone") String phone,
                                                 @Field("bank_no") String bank_no,
                                                 @Field("phone_code") String phone_code);

    //开启收益通知
    @POST("open_reward")
    Observable<BaseObjResult<Object>> open_reward();


    //注销账号
    @POST("log_off")
    Observable<BaseObjResult<Object>> log_off();
}
