/*
 * Pairs a list of NurseSelectInfo with its PageInfo: the same page layout as NurseListResult, with
 * a different element type.
 */
package com.evsavex.healthcare.bean.result;

import com.evsavex.healthcare.bean.NurseSelectInfo;
import java.util.List;

/**
 * 可选护工列表
 */
public class NurseSelectResult {
    List<NurseSelectInfo> list;
    PageInfo pageInfo;

    public List<NurseSelectInfo> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
