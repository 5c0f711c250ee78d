/*
 * Paged query for selectable nurses that adds start and end time strings to the page, page size
 * and search key. Times pass through as given, with no format or order check.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 选择护工接口的参数
 */
public class NurseSelectRequest extends BaseRequestBean {
    int page;
    int pageSize;
    String searchKey;
    String startTime;
    String endTime;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
