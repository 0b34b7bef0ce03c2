/*
 * One person row of four strings. ShopoutServer.stafflist returns these directly in a
 * BaseListResult, and cre_date stays unparsed text.
 */
package com.callalia.yuandiyoupin.core.oldbean.me;

public class FansBean {
    private String headimgurl;
    private String realname;
    private String phone;
    private String cre_date;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCre_date() {
        return cre_date;
    }
}
