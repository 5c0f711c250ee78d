/*
 * Generic response envelope: the payload type T is chosen per call, with an error code, message
 * and long acceptTime beside it. All fields are read-only.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 所有接口的返回：errorCode 为 0 表示成功
 */
public class BaseResultBean<T> {
    int errorCode;
    String errorMsg;
    T data;
    long acceptTime;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }

    public long getAcceptTime() {
        return acceptTime;
    }
}
