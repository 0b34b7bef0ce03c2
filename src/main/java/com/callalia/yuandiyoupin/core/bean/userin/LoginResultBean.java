/*
 * Holds ten read-only String values for a signed-in user, among them id, nickname, phone, level,
 * level_name, id_card and wxtype, with no setters. Even the is_shop and is_agent flags are
 * strings, so callers compare text rather than booleans.
 */
package com.callalia.yuandiyoupin.core.bean.userin;

public class LoginResultBean {
    private String id;
    private String nickname;
    private String headimgurl;
    private String phone;
    private String level;
    private String level_name;
    private String is_shop;
    private String is_agent;
    private String id_card;
    private String wxtype;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getId_card() {
        return id_card;
    }

    public String getWxtype() {
        return wxtype;
    }
}
