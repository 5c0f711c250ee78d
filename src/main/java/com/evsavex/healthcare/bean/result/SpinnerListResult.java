/*
 * Holds two lists, SpinnerListInfo params and DeptInfoChildren entries, and each is null until it
 * is set.
 */
package com.evsavex.healthcare.bean.result;

import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.bean.SpinnerListInfo;

import java.util.List;

public class SpinnerListResult<T> {

    /**
     * The setters store the caller's list reference as given, so later changes to that list show
     * through the getters.
     */
    List<SpinnerListInfo> params;
    List<DeptInfoChildren> allDeptInfoList;

    public List<SpinnerListInfo> getParams() {
        return params;
    }

    public void setParams(List<SpinnerListInfo> params) {
        this.params = params;
    }

    public List<DeptInfoChildren> getAllDeptInfoList() {
        return allDeptInfoList;
    }

    public void setAllDeptInfoList(List<DeptInfoChildren> allDeptInfoList) {
        this.allDeptInfoList = allDeptInfoList;
    }
}
