/*
 * Parameter object for the paged order list. It carries status, patient name, sort key, begin and
 * end time, building, floor, department and order type strings, each set independently.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 订单列表接口的参数
 */
public class OrderListRequest extends BaseRequestBean {
    String orderStatus;
    /**
     * Paging ints default to 0 until set. Only page has a getter, so it alone can be read back.
     */
    int page;
    int pageSize;
    String patientName;
    String sort;
    String beginTime;
    String endTime;
    String buildingNumber;
    String floor;
    String department;
    String orderType;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
