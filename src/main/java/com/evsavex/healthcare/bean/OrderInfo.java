/*
 * Read-only row of the order list. Every value, including the amount and the time range, is kept
 * as an unparsed string. With no setters or constructor, values must be written into the fields
 * directly.
 */
package com.evsavex.healthcare.bean;

/**
 * 订单列表的一行
 */
public class OrderInfo {
    String orderId;
    String patientName;
    String sexName;
    /**
     * The raw status string travels beside a separate status name string, so a row carries both.
     */
    String orderStatusName;
    String orderStatus;
    String departmentFBname;
    String remarks;
    String beginToEndTime;
    String workerNames;
    String orderType;
    String receiptNumber;
    String totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSexName() {
        return sexName;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getDepartmentFBname() {
        return departmentFBname;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBeginToEndTime() {
        return beginToEndTime;
    }

    public String getWorkerNames() {
        return workerNames;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
