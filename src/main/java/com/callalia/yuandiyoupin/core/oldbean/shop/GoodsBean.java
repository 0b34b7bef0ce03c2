/*
 * Holds one goods item: its identity and display text (id, name, subhead, thumb, content), several
 * price strings, the shipping fee, sales and stock counts, team_people_num, a long last_time and a
 * list of NoteContentBean title and content pairs. goods_num is the one field with a setter, so it
 * is the only value the rest of the code can change through this class.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.util.List;

public class GoodsBean {
    private String id;
    private String name;
    private String subhead;
    /**
     * All prices here are strings and must be parsed before comparison; market_price, hour_price,
     * group_price and diff_price are stored separately, and nothing here derives one from another.
     */
    private String price;
    private String thumb;
    private String market_price;
    private String hour_price;
    private String group_price;
    private String content;
    private String shipping_fee;
    private String sell_count;
    private String diff_price;
    private String team_people_num;
    private String goods_num;
    /**
     * A primitive long, so a missing value reads 0 rather than null; this class fixes no unit for
     * it.
     */
    private long last_time;
    private List<NoteContentBean> note_content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getHour_price() {
        return hour_price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getContent() {
        return content;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getSell_count() {
        return sell_count;
    }

    public String getDiff_price() {
        return diff_price;
    }

    public String getTeam_people_num() {
        return team_people_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    /**
     * Stores the text as given, with no parsing or range check, so "0", "-1" or null are all kept.
     */
    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public long getLast_time() {
        return last_time;
    }

    public List<NoteContentBean> getNote_content() {
        return note_content;
    }

    public static class NoteContentBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
