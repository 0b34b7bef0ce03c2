package com.callalia.yuandiyoupin.base.httpbean;

import java.util.List;

/**
 * Reply envelope {status, msg, result} whose result is a list. status 0 is success.
 */
public class BaseListResult<T> {
    private int status;
    private String msg;
    private List<T> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getResult() {
        return result;
    }
}
