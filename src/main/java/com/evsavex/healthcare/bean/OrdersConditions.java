/*
 * Mutable filter state for the order list, built on Conditions. It adds an order type and a start
 * and end time to the search, sort, building, floor and office criteria. Each setter replaces one
 * string and leaves the rest alone.
 */
package com.evsavex.healthcare.bean;

/**
 * 订单列表的筛选条件，各项默认为空串
 */
public class OrdersConditions extends Conditions {
    String search = "";
    String sequence = "";
    String buildNum = "";
    String floorId = "";
    String officeId = "";
    String orderType = "";
    /**
     * Start and end times are stored as given, with no format or ordering check, so an end before
     * the start passes through unchanged.
     */
    String startTime = "";
    String endTime = "";

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getBuildNum() {
        return buildNum;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
