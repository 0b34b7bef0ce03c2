/*
 * Holds feature switches, check flags and contact values, all as strings with no defaults. The
 * values are never parsed or validated, so callers compare the raw text. UserInfo has setters
 * named after is_check and is_android_check.
 */
package com.callalia.yuandiyoupin.core.oldbean.login;

import java.io.Serializable;

public class PuboutBean implements Serializable{

    /**
     * Every field starts as null, so a check such as "1".equals(getCode_status()) handles an unset
     * value, while getCode_status().equals("1") throws NullPointerException.
     */
    private  String code_status;
    private  String alipay_login;
    private  String wx_login;
    private  String name_verify;
    private  String code_login;
    private  String qq;
    private String start_page_ad;//首页广告弹窗开关
    private String is_check;// 审核开关
    /**
     * Kept apart from is_check so the two check flags can carry different values.
     */
    private String is_android_check;// 审核开关

    public String getIs_android_check() {
        return is_android_check;
    }

    public void setIs_android_check(String is_android_check) {
        this.is_android_check = is_android_check;
    }

    public String getStart_page_ad() {
        return start_page_ad;
    }

    public void setStart_page_ad(String start_page_ad) {
        this.start_page_ad = start_page_ad;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getGxsl() {
        return gxsl;
    }

    public void setGxsl(String gxsl) {
        this.gxsl = gxsl;
    }

    private  String gxsl;

    public String getCode_status() {
        return code_status;
    }

    public void setCode_status(String code_status) {
        this.code_status = code_status;
    }

    public String getName_verify() {
        return name_verify;
    }

    public void setName_verify(String name_verify) {
        this.name_verify = name_verify;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    /**
     * Placed below its accessors. The field name is the JSON key it binds to, so renaming it
     * changes the key it reads.
     */
    private  String kefu_mobile;

    public String getCode_login() {
        return code_login;
    }

    public void setCode_login(String code_login) {
        this.code_login = code_login;
    }

    public String getAlipay_login() {
        return alipay_login;
    }

    public void setAlipay_login(String alipay_login) {
        this.alipay_login = alipay_login;
    }

    public String getWx_login() {
        return wx_login;
    }

    public void setWx_login(String wx_login) {
        this.wx_login = wx_login;
    }
}
