package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * Saving a group reports through onSaved with an untyped bean. Every failure path reports through
 * onError.
 */
public interface NurseMoneyGroupContract {
    interface NurseMoneyGroupCallback extends BaseView {
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onError(BaseResultBean nurseMoneyResult);
        void onSaved(BaseResultBean group);
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
    }
}
