/*
 * Holds one page of a paged result: a list payload typed as NearShopBean.ListBean plus page,
 * last_id and max_page counters. The nested ListBean declared here, with its own WhereBean, is a
 * separate type from the one the list field uses. Accessors only copy values in and out.
 */
package com.callalia.yuandiyoupin.core.oldbean.me;

import com.callalia.yuandiyoupin.core.oldadapter.shop.NearShopBean;
import com.callalia.yuandiyoupin.core.oldbean.near.ShopBean;

import java.io.Serializable;
import java.util.List;

public class FansResultBean implements Serializable {

    /**
     * Typed as NearShopBean.ListBean from another package, not as the ListBean nested in this
     * class.
     */
    private NearShopBean.ListBean list;
    /**
     * The counters are primitive ints, so an absent key leaves 0 rather than null, and a
     * non-numeric JSON value makes Gson parsing fail.
     */
    private int page;
    private int last_id;
    private int max_page;

    public NearShopBean.ListBean getList() {
        return list;
    }

    public void setList(NearShopBean.ListBean list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLast_id() {
        return last_id;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    /**
     * Carries its own last_id and city_id beside a shop list and a where filter, independent of
     * the outer class's counters.
     */
    public static class ListBean {

        private int last_id;
        private String city_id;

        /**
         * Holds ShopBean from the near package, and stays null rather than empty when the key is
         * absent.
         */
        private List<ShopBean> shop;

        public int getLast_id() {
            return last_id;
        }

        public void setLast_id(int last_id) {
            this.last_id = last_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public NearShopBean.ListBean.WhereBean getWhere() {
            return where;
        }

        public void setWhere(NearShopBean.ListBean.WhereBean where) {
            this.where = where;
        }

        /**
         * Typed as NearShopBean.ListBean.WhereBean, so the WhereBean nested below is a different
         * type and cannot be assigned here.
         */
        private NearShopBean.ListBean.WhereBean where;


        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }


        public static class WhereBean {

            private String city_id;

            /**
             * The field keeps its leading underscore, and get_string and set_string follow that
             * spelling, so a binding key comes from the name exactly as written.
             */
            private String _string;
            private int status;
            /**
             * A list of string ids, null when the key is absent.
             */
            private List<String> id;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String get_string() {
                return _string;
            }

            public void set_string(String _string) {
                this._string = _string;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<String> getId() {
                return id;
            }

            public void setId(List<String> id) {
                this.id = id;
            }
        }
    }
}
