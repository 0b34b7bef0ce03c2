/*
 * Banner adverts plus a category list. Inside this class the nested static CatelistBean shadows
 * the top-level one, so catelist holds entries with time, cat_id and name.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

import java.util.List;

public class FlashBean {
    private List<AdBean> banner;
    private List<CatelistBean> catelist;

    public List<AdBean> getBanner() {
        return banner;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public static class CatelistBean {
        private long time;
        private String cat_id;
        private String name;

        public long getTime() {
            return time;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }
    }
}
