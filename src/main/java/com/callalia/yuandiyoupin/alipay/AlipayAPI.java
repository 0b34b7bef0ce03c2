/*
 * Static helpers that pass an order string to the Alipay SDK's PayTask and return the SDK's raw
 * result string unchanged.
 */
package com.callalia.yuandiyoupin.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝api
 */
public class AlipayAPI {


    /**
     * 拼接签名后发起支付
     */
    public static String pay(Activity activity, String orderInfo,String sign,String sign_type) {

        // sign_type is appended as it stands, so it must be the whole key=value pair: orderInfo
        // "a=1", sign "S" and sign_type "sign_type=\"RSA\"" give a=1&sign="S"&sign_type="RSA".
        orderInfo += "&sign=" + "\"" + sign + "\"" + "&"
                + sign_type;

        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        return result;
    }

    /**
     * 使用已签名的支付信息发起支付
     */
    public static String pay(Activity activity, String orderInfo) {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        return result;
    }
}
