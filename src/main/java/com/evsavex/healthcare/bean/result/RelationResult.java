/*
 * Wraps a list of RelationInfo entries; the list stays null until setList is called.
 */
package com.evsavex.healthcare.bean.result;

import java.util.List;

public class RelationResult {

    List<RelationInfo> list;

    public List<RelationInfo> getList() {
        return list;
    }

    public void setList(List<RelationInfo> list) {
        this.list = list;
    }
}
