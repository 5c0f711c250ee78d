/*
 * Carries a single orderId string; the getter and setter do no validation, so null is allowed.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 删除退单接口的参数
 *
 */
public class RefundDeleteRequest extends BaseRequestBean {

    String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
