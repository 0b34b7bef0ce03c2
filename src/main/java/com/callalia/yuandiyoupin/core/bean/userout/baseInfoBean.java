/*
 * Holds a single realname value, readable only through its getter.
 */
package com.callalia.yuandiyoupin.core.bean.userout;

public class baseInfoBean {
    private String realname;

    public String getRealname() {
        return realname;
    }
}
