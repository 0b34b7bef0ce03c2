/*
 * Holds a user's account summary as read-only values: profile and identity fields, bank number,
 * balances, order counts per status, level, links, shop and agent flags, leader contact and team
 * counts. Almost every value is a String, so counts and amounts must be parsed before any
 * arithmetic. is_paypwd alone is an int, and shopinfo is a nested object.
 */
package com.callalia.yuandiyoupin.core.bean.userout;

public class UserInfoBean {
    private String id;
    private String nickname;
    private String headimgurl;
    private String phone;
    private String realname;
    private String id_card;
    private String bank_no;
    /**
     * money and money_wait are text amounts, so compare them after parsing, for example with
     * BigDecimal, not as strings. As strings, "10.00" sorts before "9.00".
     */
    private String money;
    private String money_wait;
    private String return_ratio;
    private String collection_num;
    /**
     * The five order counts are strings too. A badge total must parse each one, and a count that
     * was never set reads as null, not "0".
     */
    private String wait_pay_order_num;
    private String wait_deliver_order_num;
    private String wait_receive_order_num;
    private String complete_order_num;
    private String retreating_order_num;
    private String level;
    private String level_name;
    private String pay_url;
    private String share_url;
    /**
     * is_shop and is_agent are strings, unlike is_paypwd, so they are checked by text comparison.
     */
    private String is_shop;
    private String is_agent;
    private String shop_name;
    private String shop_reason;
    private String first_leader_name;
    private String first_leader_phone;
    private String first_num;
    private String second_num;
    /**
     * This is an int, so it reads 0 when the value was never set, and that can't be told apart
     * from an explicit 0.
     */
    private int is_paypwd;
    /**
     * This is null when never set, so getShopinfo().getId() needs a null check first.
     */
    private ShopinfoBean shopinfo;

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

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_wait() {
        return money_wait;
    }

    public String getReturn_ratio() {
        return return_ratio;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public String getWait_pay_order_num() {
        return wait_pay_order_num;
    }

    public String getWait_deliver_order_num() {
        return wait_deliver_order_num;
    }

    public String getWait_receive_order_num() {
        return wait_receive_order_num;
    }

    public String getComplete_order_num() {
        return complete_order_num;
    }

    public String getRetreating_order_num() {
        return retreating_order_num;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_reason() {
        return shop_reason;
    }

    public String getFirst_leader_name() {
        return first_leader_name;
    }

    public String getFirst_leader_phone() {
        return first_leader_phone;
    }

    public String getFirst_num() {
        return first_num;
    }

    public String getSecond_num() {
        return second_num;
    }

    public int getIs_paypwd() {
        return is_paypwd;
    }

    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    /**
     * Carries only the shop's id.
     */
    public static class ShopinfoBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
