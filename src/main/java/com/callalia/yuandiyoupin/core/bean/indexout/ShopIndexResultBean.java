/*
 * Shop home page payload: two AdBean lists, categories, news, three goods sections and four advert
 * blocks. Each getter returns its field unchanged, and no field has an initializer, so a part that
 * was never filled comes back null rather than empty. The flash and group sections list the
 * imported oldbean.shop GoodsBean, while the today section lists the smaller Goods1Bean, which has
 * only id and thumb.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import java.util.List;

public class ShopIndexResultBean {
    private List<AdBean> ad1;
    private List<AdBean> ad2;
    /**
     * This is the top-level indexout CatelistBean, with id, name and img, since this class
     * declares no nested one.
     */
    private List<CatelistBean> catelist;
    /**
     * Each NewsBean's toString returns its title.
     */
    private List<NewsBean> news;
    private GoodsFlashBean goods_flash;
    private GoodsTodayBean goods_today;
    private GoodsGroupBean goods_group;
    /**
     * The four ad4 fields have separate classes with the same shape: title, content and an AdBean
     * list. Each getter therefore returns its own type, and one block cannot be assigned to
     * another.
     */
    private Ad41Bean ad4_1;
    private Ad42Bean ad4_2;
    private Ad43Bean ad4_3;
    private Ad44Bean ad4_4;

    public List<AdBean> getAd1() {
        return ad1;
    }

    public List<AdBean> getAd2() {
        return ad2;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public GoodsFlashBean getGoods_flash() {
        return goods_flash;
    }

    public GoodsTodayBean getGoods_today() {
        return goods_today;
    }

    public GoodsGroupBean getGoods_group() {
        return goods_group;
    }

    public Ad41Bean getAd4_1() {
        return ad4_1;
    }

    public Ad42Bean getAd4_2() {
        return ad4_2;
    }

    public Ad43Bean getAd4_3() {
        return ad4_3;
    }

    public Ad44Bean getAd4_4() {
        return ad4_4;
    }

    public static class GoodsFlashBean {
        /**
         * Held as a long rather than text, so it needs no parsing.
         */
        private long reset_time;
        private String title;
        private List<GoodsBean> goods_list;

        public long getReset_time() {
            return reset_time;
        }

        public String getTitle() {
            return title;
        }

        public List<GoodsBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class GoodsTodayBean {
        private String title;
        private String desc;
        /**
         * Goods1Bean, not GoodsBean: today's entries carry only id and thumb.
         */
        private List<Goods1Bean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<Goods1Bean> getGoods_list() {
            return goods_list;
        }
    }

    public static class GoodsGroupBean {
        private String title;
        private String desc;
        /**
         * Uses the same imported GoodsBean as goods_flash.
         */
        private List<GoodsBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<GoodsBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class Ad41Bean {
        private String title;
        private String content;
        /**
         * Named goods_list but holds AdBean entries, so each item offers link, photo and
         * getImgUrl.
         */
        private List<AdBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<AdBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class Ad42Bean {
        private String title;
        private String content;
        private List<AdBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<AdBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class Ad43Bean {
        private String title;
        private String content;
        private List<AdBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<AdBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class Ad44Bean {
        private String title;
        private String content;
        private List<AdBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<AdBean> getGoods_list() {
            return goods_list;
        }
    }
}
