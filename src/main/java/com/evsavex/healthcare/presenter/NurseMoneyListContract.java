package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * Like NurseMoneyCallback but without onRefreshed. Failures go to onError.
 */
public interface NurseMoneyListContract {
    interface NurseMoneyListCallback extends BaseView {
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onError(BaseResultBean nurseMoneyResult);
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
    }
}
