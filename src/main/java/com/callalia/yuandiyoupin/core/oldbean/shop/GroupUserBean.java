/*
 * Holds one group member's ids, name, counts and headimgurl as strings, plus end_time as a long;
 * headimgurl is the only field a setter can replace.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

public class GroupUserBean {
    private String user_id;
    private String name;
    private String order_id;
    private String diff_num;
    private String group_people_num;
    private String headimgurl;
    /**
     * A primitive long, so an unset end_time reads 0; counts such as diff_num stay text and need
     * parsing.
     */
    private long end_time;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getDiff_num() {
        return diff_num;
    }

    public String getGroup_people_num() {
        return group_people_num;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public long getEnd_time() {
        return end_time;
    }
}
