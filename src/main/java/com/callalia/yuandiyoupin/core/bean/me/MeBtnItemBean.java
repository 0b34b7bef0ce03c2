/*
 * Button entry with an int icon and a title, both read-only.
 */
package com.callalia.yuandiyoupin.core.bean.me;

public class MeBtnItemBean {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
