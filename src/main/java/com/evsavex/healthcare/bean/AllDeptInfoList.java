/*
 * Holder for a list of DeptInfoChildren entries, read and replaced through a plain getter and
 * setter with no checks.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

/**
 * 科室信息列表
 */
public class AllDeptInfoList {

    List<DeptInfoChildren> allDeptInfoList;

    public List<DeptInfoChildren> getAllDeptInfoList() {
        return allDeptInfoList;
    }

    public void setAllDeptInfoList(List<DeptInfoChildren> allDeptInfoList) {
        this.allDeptInfoList = allDeptInfoList;
    }
}
