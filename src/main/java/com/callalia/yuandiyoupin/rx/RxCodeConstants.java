/*
 * Integer event codes that RxBus posts are keyed by. Each constant has its own value from 0 to 14,
 * so a new code needs a number that is not yet taken.
 */
package com.callalia.yuandiyoupin.rx;

/**
 * 用来标识收发事件code
 */
public class RxCodeConstants {

    public static final int LOADING_SHOW = 0;
    public static final int LOADING_HIDE = 1;
    public static final int LOGIN_TIME_OUT = 2;
    public static final int REFRENSH_ORDER = 3;
    public static final int WX_PAY_CALL_BACK = 4;
    public static final int LOGIN_OUT = 5;
    public static final int REFRENSH_ORDER_INFO = 6;
    public static final int TO_EVALUATE = 7;
    public static final int AFTER_SALE = 8;
    public static final int VIEW_LOG_ISTICS = 9;
    public static final int CONFIRM_RECEIPT = 10;
    public static final int GRAOUP_BAY=13;
    public static final int GOODS=11;

    public static final int  LOGIN=12;
    /**
     * HuaKuaiWindow posts this code after a successful slider check.
     */
    public static final int   is_code=14;

}
