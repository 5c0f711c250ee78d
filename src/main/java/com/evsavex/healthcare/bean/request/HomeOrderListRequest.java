/*
 * Parameter object for the paged home order list. It carries a page and page size plus list
 * status, patient name, sort, building, floor, department, order status and remaining-day strings,
 * all set through separate setters.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 首页订单列表接口的参数
 */
public class HomeOrderListRequest extends BaseRequestBean {
    /**
     * Both ints default to 0 until set. page alone has a getter, so it is the one value that can
     * be read back after being set.
     */
    int page;
    int pageSize;
    String listStatus;
    String patientName;
    String sort;
    String buildingNumber;
    String floor;
    String department;
    String orderStatus;
    String remainingTimeDay;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setListStatus(String listStatus) {
        this.listStatus = listStatus;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRemainingTimeDay(String remainingTimeDay) {
        this.remainingTimeDay = remainingTimeDay;
    }
}
