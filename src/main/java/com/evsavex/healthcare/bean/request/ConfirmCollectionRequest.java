/*
 * Write-only parameter object. Six string fields are set one by one through setters, with no
 * getters and no validation, so any field never set stays null.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 确认收款接口的参数
 */
public class ConfirmCollectionRequest extends BaseRequestBean {
    String receiptNumber;
    String userId;
    String transType;
    String orderId;
    String id;
    String billingTime;

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }
}
