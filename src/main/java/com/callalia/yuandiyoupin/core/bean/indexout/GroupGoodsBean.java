/*
 * One page of group goods: the entries are in list and the page number is in page.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

import java.util.List;

public class GroupGoodsBean {
    private List<ListBean> list;
    private int page;
    private int max_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    /**
     * Every field here, prices and counts included, is a String. Numbers such as group_price or
     * sell_count must be parsed before comparing or adding, and an absent field reads as null.
     */
    public static class ListBean {
        private String id;
        private String thumb;
        private String name;
        private String group_price;
        private String hour_price;
        private String price;
        private String sell_count;
        private String percentage;
        /**
         * team_people_num and group_num are text too, so compare them only after parsing.
         */
        private String team_people_num;
        private String group_num;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getHour_price() {
            return hour_price;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_count() {
            return sell_count;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getTeam_people_num() {
            return team_people_num;
        }

        public String getGroup_num() {
            return group_num;
        }
    }
}
