/*
 * Generic page: the element type T is chosen by the caller and paired with its PageInfo.
 */
package com.evsavex.healthcare.bean.result;

import java.util.List;

/**
 * 订单分页列表
 */
public class OrderListResult<T> {
    List<T> list;
    PageInfo pageInfo;

    public List<T> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
