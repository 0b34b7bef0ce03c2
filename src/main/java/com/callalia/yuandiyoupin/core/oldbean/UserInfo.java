/*
 * Exposes the signed-in user's profile and account flags as getters and setters that read and
 * write named keys through SPUtils.userInstance(). The sms value instead goes through
 * SPUtils.noUserInstance(). Instances hold no fields, so every object reads and writes the same
 * stored values, and getInstance can build a new one on each call. Defaults such as "0", "" or
 * false are applied at read time when a key is absent. logout calls clear only on the userInstance
 * store.
 */
package com.callalia.yuandiyoupin.core.oldbean;

import com.callalia.yuandiyoupin.utils.SPUtils;

public class UserInfo {
    /**
     * A fresh object on each call is enough because all state lives in the preference store, not
     * in the instance.
     */
    public static UserInfo getInstance() {
        return new UserInfo();
    }

    public void setShopStatus(String status){
        SPUtils.userInstance().put("shopStatus", status);
    }

    /**
     * Reads "0" when no shop status has been stored under "shopStatus".
     */
    public String getShopStatus(){
        return SPUtils.userInstance().getString("shopStatus","0");
    }

    /**
     * The key is "AgentStatus" with a capital A, unlike the other keys, and the getter below must
     * use the same spelling or it will only ever see the default.
     */
    public void setAgentStatus(String status){
        SPUtils.userInstance().put("AgentStatus", status);
    }
    public String getAgentStatus(){
        return SPUtils.userInstance().getString("AgentStatus","0");
    }

    public void setLogin(boolean isLogin) {
        SPUtils.userInstance().put("isLogin", isLogin);
    }

    public boolean isLogin() {
        return SPUtils.userInstance().getBoolean("isLogin", false);
    }

    public void setUserId(String userId) {
        SPUtils.userInstance().put("userId", userId);
    }

    public String getUserId() {
        return SPUtils.userInstance().getString("userId","0");
    }

    public void setNickName(String nickName) {
        SPUtils.userInstance().put("nickName", nickName);
    }

    /**
     * Uses the getString overload with no default, so an absent key gives whatever SPUtils returns
     * by default rather than "0".
     */
    public String getNickName() {
        return SPUtils.userInstance().getString("nickName");
    }

    public void setHeadImgUrl(String headImgUrl) {
        SPUtils.userInstance().put("headImgUrl", headImgUrl);
    }

    public void setShop_id(String shop_id) {
        SPUtils.userInstance().put("shop_id", shop_id);
    }

    public String getShop_id() {
        return SPUtils.userInstance().getString("shop_id");
    }

    public String getHeadImgUrl() {
        return SPUtils.userInstance().getString("headImgUrl");
    }

    public void setPhone(String phone) {
        SPUtils.userInstance().put("phone", phone);
    }

    public String getPhone() {
        return SPUtils.userInstance().getString("phone");
    }

    public void setpay_url(String pay_url) {
        SPUtils.userInstance().put("pay_url", pay_url);
    }

    public String getpay_url() {
        return SPUtils.userInstance().getString("pay_url");
    }

    public void setshop_name(String shop_name) {
        SPUtils.userInstance().put("shop_name", shop_name);
    }

    public String getshop_name() {
        return SPUtils.userInstance().getString("shop_name");
    }

    public void setis_check(String is_check) {
        SPUtils.userInstance().put("is_check", is_check);
    }

    public String getis_check() {
        return SPUtils.userInstance().getString("is_check");
    }

    public void setis_android_check(String is_android_check) {
        SPUtils.userInstance().put("is_android_check", is_android_check);
    }

    public String getis_android_check() {
        return SPUtils.userInstance().getString("is_android_check");
    }

    public void setLevel(String level) {
        SPUtils.userInstance().put("level", level);
    }

    public String getLevel() {
        return SPUtils.userInstance().getString("level","0");
    }

    /**
     * Returns true for any stored level other than "0", for example "2" gives true; an unset level
     * reads as "0" through getLevel and gives false.
     */
    public boolean vipStatue() {
        return !"0".equals(getLevel());
    }

    public void setLevelName(String level_name) {
        SPUtils.userInstance().put("level_name", level_name);
    }

    public String getLevelName() {
        return SPUtils.userInstance().getString("level_name", "");
    }

    /**
     * Writes isLogin as false and then clears the whole user store, so later reads fall back to
     * each getter's own default.
     */
    public void logout(){
        setLogin(false);
        SPUtils.userInstance().clear();
    }

    /**
     * Stored under the key "password", not "pwd"; getPwd reads that same key with an empty-string
     * default.
     */
    public void setPwd(String pwd) {
        SPUtils.userInstance().put("password", pwd);
    }

    public String getPwd() {
        return SPUtils.userInstance().getString("password", "");
    }


    public void setSmrz(boolean isSmrz) {
        SPUtils.userInstance().put("isSmrz",isSmrz);
    }

    public boolean isSmrz() {
        return SPUtils.userInstance().getBoolean("isSmrz",false);
    }

    public void setPayPwd(boolean isSetPayPwd) {
        SPUtils.userInstance().put("isSetPayPwd",isSetPayPwd);
    }

    public boolean isSetPayPwd() {
        return SPUtils.userInstance().getBoolean("isSetPayPwd",false);
    }

    /**
     * The only member that goes through noUserInstance() instead of userInstance(); getSms reads
     * "0" when the key is absent.
     */
    public void setSms(String sms) {
        SPUtils.noUserInstance().put("sms",sms);
    }

    public String getSms() {
        return SPUtils.noUserInstance().getString("sms","0");
    }
}
