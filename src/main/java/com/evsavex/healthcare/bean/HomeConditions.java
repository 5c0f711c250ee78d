/*
 * Mutable filter state for the home list, built on Conditions. Every criterion is a string, and
 * setters change one criterion without touching the others.
 */
package com.evsavex.healthcare.bean;

/**
 * 首页列表的筛选条件，各项默认为空串
 */
public class HomeConditions extends Conditions {
    /**
     * A fresh instance never returns null from its getters. A setter given null stores it as is,
     * so that holds only while callers pass strings.
     */
    String search = "";
    String sequence = "";
    String orderStatus = "";
    String buildingId = "";
    String floorId = "";
    String officeId = "";
    String dayLeft = "";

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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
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

    public String getDayLeft() {
        return dayLeft;
    }

    public void setDayLeft(String dayLeft) {
        this.dayLeft = dayLeft;
    }
}
