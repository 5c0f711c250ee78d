/*
 * Request body holding one orderId string, extending the field-less BaseRequestBean.
 */
package com.evsavex.healthcare.bean.request;

public class RelationRequest  extends  BaseRequestBean{

    String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
