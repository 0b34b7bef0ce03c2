package com.callalia.yuandiyoupin.alipay;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * An Alipay result in its text form "resultStatus={9000};memo={..};result={json}". The result
 * json of a paid order holds alipay_trade_app_pay_response.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        memo = valueOf(rawResult, "memo");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and its matching "}", or null when the key is absent.
     */
    private static String valueOf(String raw, String key) {
        if (raw == null) return null;
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) return null;
        start += prefix.length();
        int depth = 1;
        for (int i = start; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '{') depth++;
            else if (c == '}' && --depth == 0) return raw.substring(start, i);
        }
        return raw.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The parsed result json; null when there is none.
     */
    public ResultData getResultData() {
        if (TextUtils.isEmpty(result)) return null;
        return new Gson().fromJson(result, ResultData.class);
    }

    public static class ResultData {
        private TradeAppPayResponse alipay_trade_app_pay_response;

        public TradeAppPayResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }
    }

    public static class TradeAppPayResponse {
        private String total_amount;
        private String out_trade_no;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
