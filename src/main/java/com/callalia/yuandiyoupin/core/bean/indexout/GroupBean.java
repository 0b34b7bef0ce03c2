/*
 * Banner adverts plus categories. As in FlashBean, the nested CatelistBean shadows the top-level
 * type, so its entries carry only cat_id and name.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

import java.util.List;

public class GroupBean {
    private List<AdBean> banner;
    private List<CatelistBean> catelist;

    public List<AdBean> getBanner() {
        return banner;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public static class CatelistBean {
        private String cat_id;
        private String name;

        public String getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }
    }
}
