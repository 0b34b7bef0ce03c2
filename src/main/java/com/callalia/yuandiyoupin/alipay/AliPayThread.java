/*
 * Calls the Alipay SDK's blocking payV2 on its own thread and passes the outcome back as a
 * message. The message text uses the key={value} form that PayResult parses, whose brace counting
 * keeps nested json braces in result intact.
 */
package com.callalia.yuandiyoupin.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay payment off the main thread and hands the result to the handler as
 * Message{what = 1, obj = "resultStatus={..};memo={..};result={..}"}.
 */
public class AliPayThread extends Thread {
    private final Activity activity;
    private final String orderInfo;
    private final AlipayHander handler;

    public AliPayThread(Activity activity, String orderInfo, AlipayHander handler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        // A key missing from the map is written as the text null between its braces.
        msg.obj = "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
        handler.sendMessage(msg);
    }
}
