/*
 * Callback that receives a PayResult through onSuccess.
 */
package com.callalia.yuandiyoupin.alipay;

public interface OnAlipayListener {
    void onSuccess(PayResult result);
}
