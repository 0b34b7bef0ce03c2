/*
 * Holds one selectable coupon: text for its money, conditions, name, validity, type and same_time,
 * plus a checked flag.
 */
package com.callalia.yuandiyoupin.core.oldbean.me.yhq;

public class MyCouponListBean {
    private String id;
    private String money;
    private String conditions_cn;
    private String name;
    private String effective_time;
    private String coupon_type;
    private String same_time;
    /**
     * A primitive boolean, so a missing value reads false rather than null.
     */
    private boolean checked;

    public String getMoney() {
        return money;
    }

    public String getConditions_cn() {
        return conditions_cn;
    }

    public String getName() {
        return name;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getSame_time() {
        return same_time;
    }

    public boolean isChecked() {
        return checked;
    }
}
