/*
 * Request wrapping a single orderId string; the base class adds no further fields.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 计算金额接口的参数
 */
public class NeedAmountRequest extends BaseRequestBean {

    String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
