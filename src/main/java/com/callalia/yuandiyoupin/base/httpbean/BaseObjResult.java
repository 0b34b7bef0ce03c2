package com.callalia.yuandiyoupin.base.httpbean;

/**
 * Reply envelope {status, msg, result} whose result is one object. status 0 is success.
 */
public class BaseObjResult<T> {
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
