/*
 * Holds both an id and an orderId string, each set separately and null if never set.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 删除订单接口的参数
 */
public class OrderDeleteRequest extends BaseRequestBean {
    String id;
    String orderId;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
