/*
 * Read-only link to another order: its id and an order type name, both strings.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 关联订单
 */
public class RelationInfo {
    String orderId;
    String orderTypeName;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }
}
