/*
 * Declares ten POSTs under root + "Goodsout/" covering goods detail, spec pricing, comments,
 * filtered lists, search, the category tree, group-buy categories and lists, and flash-sale time
 * slots and lists. The fieldless calls, groupCate, hourCate and category, go out with only the
 * user_id that HttpUtils adds. The rest send @Field values or a caller-built map.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsListBean;
import com.callalia.yuandiyoupin.core.bean.indexout.FlashBean;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupBean;
import com.callalia.yuandiyoupin.core.bean.indexout.GroupGoodsBean;
import com.callalia.yuandiyoupin.core.bean.orderin.GoodsCategoryLeft;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.shop.CommentBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SearchResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SpecGoodsPriceBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Goodsout/" prefix: goods: lists, detail, specs, comments, search, group and flash sales.
 */
public interface GoodsoutServer {
    /**
     * getSpecGoodsPrice sends spec_ids as one string field, so several ids travel joined in that
     * one string. goodsList, hourList, search and groupList throw in Retrofit if their map or any
     * value in it is null.
     */
    class Builder {
        public static GoodsoutServer getServer() {
            return HttpUtils.getInstance().getServer(GoodsoutServer.class, "Goodsout/");
        }
    }

    //商品详情 goods_kind: 0 普通, 1 拼团, 2 限时
    @FormUrlEncoded
    @POST("detail")
    Observable<BaseObjResult<GoodsDetailResultBean>> detail(@Field("goods_id") String goods_id, @Field("goods_kind") String goods_kind);

    //规格价格
    @FormUrlEncoded
    @POST("getSpecGoodsPrice")
    Observable<BaseObjResult<SpecGoodsPriceBean>> getSpecGoodsPrice(@Field("spec_ids") String spec_ids, @Field("goods_id") String goods_id);

    //商品评价
    @FormUrlEncoded
    @POST("goodsComment")
    Observable<BaseObjResult<CommentBean>> goodsComment(@Field("goods_id") String goods_id, @Field("page") int page);

    //商品列表
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseObjResult<GoodsListBean>> goodsList(@FieldMap Map<String, String> map);

    //拼团分类
    @POST("groupCate")
    Observable<BaseObjResult<GroupBean>> groupCate();

    //限时抢购时段
    @POST("hourCate")
    Observable<BaseObjResult<FlashBean>> hourCate();

    //限时抢购商品
    @FormUrlEncoded
    @POST("hourList")
    Observable<BaseObjResult<GroupGoodsBean>> hourList(@FieldMap Map<String, String> map);

    //搜索
    @FormUrlEncoded
    @POST("search")
    Observable<BaseObjResult<SearchResultBean>> search(@FieldMap Map<String, String> map);

    //商品分类
    @POST("category")
    Observable<BaseListResult<GoodsCategoryLeft>> category();

    //拼团商品
    @FormUrlEncoded
    @POST("groupList")
    Observable<BaseObjResult<GroupGoodsBean>> groupList(@FieldMap Map<String, String> map);
}
