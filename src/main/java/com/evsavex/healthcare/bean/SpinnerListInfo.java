/*
 * Groups option items under one value. Only the items list can be replaced, and it is stored by
 * reference, not copied.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

/**
 * param/list 中的一组参数，如 serviceType
 */
public class SpinnerListInfo {
    String value;
    List<SpinnerItemInfo> items;

    public String getValue() {
        return value;
    }

    public List<SpinnerItemInfo> getItems() {
        return items;
    }

    public void setItems(List<SpinnerItemInfo> items) {
        this.items = items;
    }
}
