/*
 * Holds one string named orderid, all lowercase, unlike the orderId fields in the other request
 * classes.
 */
package com.evsavex.healthcare.bean.request;

public class OrderDetailRequest extends BaseRequestBean {
    String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
