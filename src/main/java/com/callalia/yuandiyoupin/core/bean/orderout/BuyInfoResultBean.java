/*
 * Holds a purchase summary as strings. The outer goods list holds shops (GoodsBeanX), and each
 * shop has its own goods list of line items (GoodsBean). Two totals, total_commodity_price and
 * total_express_fee, sit beside the lists.
 */
package com.callalia.yuandiyoupin.core.bean.orderout;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class is Serializable as well, because serializing this object walks the whole
 * graph. Any element that isn't serializable, including the runtime List type, raises
 * NotSerializableException.
 */
public class BuyInfoResultBean implements Serializable {
    private List<GoodsBeanX> goods;
    private String goods_kind;
    private String total_commodity_price;
    /**
     * Totals stay text, so checking them against the items needs parsing first. For example, one
     * item at 12.50 bought twice with a 0.00 fee gives 25.00.
     */
    private String total_express_fee;

    public List<GoodsBeanX> getGoods() {
        return goods;
    }

    public String getTotal_commodity_price() {
        return total_commodity_price;
    }

    public String getTotal_express_fee() {
        return total_express_fee;
    }

    public static class GoodsBeanX implements Serializable {
        private String shop_id;
        private String shop_name;
        private String shop_thumb;
        private List<GoodsBean> goods;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_thumb() {
            return shop_thumb;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean implements Serializable {
            private String goods_id;
            private String goods_name;
            private String spec_name;
            private String goods_price;
            private String goods_num;
            private String goods_thumb;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
