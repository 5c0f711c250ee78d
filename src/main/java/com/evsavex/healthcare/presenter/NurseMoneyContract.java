package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * Group loading and refresh share one view, and every failure path reports through the single
 * onError.
 */
public interface NurseMoneyContract {
    interface NurseMoneyCallback extends BaseView {
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onError(BaseResultBean nurseMoneyResult);
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
        void onRefreshed(BaseResultBean result);
    }
}
