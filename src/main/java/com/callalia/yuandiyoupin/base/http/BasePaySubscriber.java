/*
 * A subscriber for raw payment responses. The body is read as text and parsed as JSON, then its
 * err field decides between handleSuccess with the result string and handleFail with msg.
 */
package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.example.http.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class BasePaySubscriber extends BaseSubscriber {
    public BasePaySubscriber(Context context) {
        super(context);
    }

    public BasePaySubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    @Override
    public void onNext(Object o) {
        try {
            ResponseBody responseBody = (ResponseBody) o;
            // The bytes are decoded with the platform default charset, and bytes() consumes the
            // body, so it can be read only once.
            String data = new String(responseBody.bytes());
            LogUtils.e(data);
            JSONObject jsonObject = new JSONObject(data);
            // optInt gives 0 when err is missing, so a body without err counts as success.
            if (jsonObject.optInt("err") == 0) {
                handleSuccess(jsonObject.optString("result"));
            } else {
                handleFail(jsonObject.optString("msg"));
            }

        } catch (Exception e) {
            // Any cast, read or JSON failure is logged with its stack trace and reported as a
            // cancelled payment.
            StringBuilder stringBuilder = new StringBuilder();
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {

                stringBuilder.append(stackTraceElement.toString());
                stringBuilder.append("\n");
            }
            LogUtils.e(stringBuilder.toString());
            LogUtils.e(e.toString());
            handleFail("支付取消");
        }
    }

    public abstract void handleSuccess(Object o);

}
