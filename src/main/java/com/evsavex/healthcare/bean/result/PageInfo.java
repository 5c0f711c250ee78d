/*
 * Read-only paging numbers; both ints are 0 unless filled.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 分页信息：总条数和当前页
 */
public class PageInfo {
    int total;
    int page;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }
}
