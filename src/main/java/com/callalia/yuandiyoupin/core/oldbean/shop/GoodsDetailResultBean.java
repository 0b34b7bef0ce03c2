/*
 * Holds one goods detail result as plain mutable fields: the goods, its category, the shop, a kind
 * string, a favourite count and flag, and lists of group users, image strings and specs. Each of
 * the nine fields has one getter and one setter that read or write it directly, with no checks,
 * copies or derived values.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.util.List;

public class GoodsDetailResultBean {

    private GoodsBean goods;
    private GoodsCategoryBean goods_category;
    /**
     * Primitive fields start at 0 and false, and object and list fields start as null; no getter
     * substitutes an empty list, so readers must handle null.
     */
    private int favorite_count;
    private boolean is_favorite;
    private ShopBean shop;
    private String goods_kind;
    private List<GroupUserBean> group_list;
    private List<String> images;
    private List<SpecListBean> spec_list;

    public String getGoods_kind() {
        return goods_kind;
    }

    public void setGoods_kind(String goods_kind) {
        this.goods_kind = goods_kind;
    }

    public List<GroupUserBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupUserBean> group_list) {
        this.group_list = group_list;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public GoodsCategoryBean getGoods_category() {
        return goods_category;
    }

    public void setGoods_category(GoodsCategoryBean goods_category) {
        this.goods_category = goods_category;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    /**
     * The bean is-prefix is added in front of the field name, which gives isIs_favorite.
     */
    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

}
