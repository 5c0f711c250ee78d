package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * A new order reports through onOrderAdded and an added service through onServiceAdded, both with
 * an untyped bean.
 */
public interface NurseMoneyGroupContract {
    interface NurseMoneyGroupCallback extends BaseView {
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onServiceAdded(BaseResultBean result);
        void onOrderAdded(BaseResultBean result);
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
    }
}
