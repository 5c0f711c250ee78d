/*
 * Receives nurse money and group results typed, and an untyped result when an order is renewed.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * Like NurseMoneyCallback but without onRefundDeleted. The renewal result goes to onOrderRenewed.
 */
public interface NurseMoneyListContract {
    interface NurseMoneyListCallback extends BaseView {
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onOrderRenewed(BaseResultBean result);
        /**
         * The payload is a list of GroupResult.
         */
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
    }
}
