/*
 * Paged nurse query. page and pageSize default to 0 until set, searchKey to null, and only page
 * can be read back.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 护工列表接口的参数
 */
public class NurseListRequest extends BaseRequestBean {
    int page;
    int pageSize;
    String searchKey;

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
}
