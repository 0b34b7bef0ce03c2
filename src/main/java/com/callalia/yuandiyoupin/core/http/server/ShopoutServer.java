/*
 * Declares the shop read calls and staff addition. Most methods take a FieldMap of parameters sent
 * as form fields; shopOrder takes page and shop_id directly. feeList and stafflist post an empty
 * body and return BaseListResult lists. Reply types tie into other files: shop returns
 * NearShopBean, with page and max_page beside its shop list, stafflist returns FansBean rows, and
 * ownShop returns the FansResultBean wrapper.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.nearout.SgopInfoBean;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldadapter.shop.NearShopBean;
import com.callalia.yuandiyoupin.core.oldbean.me.FansBean;
import com.callalia.yuandiyoupin.core.oldbean.me.FansResultBean;
import com.callalia.yuandiyoupin.core.oldbean.me.order.OrderShopBean;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopPJBean;
import com.callalia.yuandiyoupin.core.oldbean.shopcenter.BaoDanBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Shopout/" prefix: shops: lists, detail, comments, orders, staff, fees.
 */
public interface ShopoutServer {
    /**
     * addstaff is the only write here; it sends its map as form fields and reads back only a
     * status result, so an empty map still posts.
     */
    class Builder {
        public static ShopoutServer getServer() {
            return HttpUtils.getInstance().getServer(ShopoutServer.class, "Shopout/");
        }
    }

    //添加员工
    @FormUrlEncoded
    @POST("addstaff")
    Observable<BaseObjResult<Object>> addstaff(@FieldMap Map<String, String> map);

    //入驻费用
    @POST("feeList")
    Observable<BaseListResult<BaoDanBean>> feeList();

    //代理区域的店铺
    @FormUrlEncoded
    @POST("ownShop")
    Observable<BaseObjResult<FansResultBean>> ownShop(@FieldMap Map<String, String> map);

    //附近店铺
    @FormUrlEncoded
    @POST("shop")
    Observable<BaseObjResult<NearShopBean>> shop(@FieldMap Map<String, String> map);

    //店铺评价
    @FormUrlEncoded
    @POST("shopComment")
    Observable<BaseObjResult<ShopPJBean>> shopComment(@FieldMap Map<String, String> map);

    //店铺详情
    @FormUrlEncoded
    @POST("shopDetail")
    Observable<BaseObjResult<SgopInfoBean>> shopDetail(@FieldMap Map<String, String> map);

    //店铺订单
    @FormUrlEncoded
    @POST("shopOrder")
    Observable<BaseObjResult<OrderShopBean>> shopOrder(@Field("page") String page, @Field("shop_id") String shop_id);

    //员工列表
    @POST("stafflist")
    Observable<BaseListResult<FansBean>> stafflist();
}
