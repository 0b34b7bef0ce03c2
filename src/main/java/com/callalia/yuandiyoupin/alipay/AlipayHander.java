/*
 * A handler that turns an Alipay result message into a callback. A message with what 1 carries the
 * raw result string, which PayResult parses. Status 9000 reaches the listener, 8000 is ignored,
 * and any other status shows a cancel toast and logs the message.
 */
package com.callalia.yuandiyoupin.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

public class AlipayHander extends Handler {

    /**
     * This stays null when the no-argument constructor is used, and then a successful payment
     * produces no callback at all.
     */
    private OnAlipayListener onAlipayListener = null;

    public AlipayHander() {
    }

    public AlipayHander(OnAlipayListener onAlipayListener) {
        this.onAlipayListener = onAlipayListener;
    }

    //支付宝支付的异步回调
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1 is handled here; messages with any other code are dropped.
        switch (msg.what) {
            case 1:

                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (onAlipayListener != null) {
                        onAlipayListener.onSuccess(payResult);
                    }

                } else {

                    // "8000"时不做处理
                    if (!TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShortSafe("支付取消");
                        LogUtils.e(msg.toString());
                    }
                }
                break;
            default:
                break;
        }
    }
}
