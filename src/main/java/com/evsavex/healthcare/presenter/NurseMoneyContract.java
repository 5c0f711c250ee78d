/*
 * Receives nurse money results: a typed NurseMoneyResult, a list of GroupResult, and two untyped
 * results for an order update and a refund deletion.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;

import java.util.List;

/**
 * The order update reports through onOrderUpdated, and a deleted refund through onRefundDeleted.
 */
public interface NurseMoneyContract {
    interface NurseMoneyCallback extends BaseView {
        /**
         * The payload here is typed, unlike the untyped order and refund results.
         */
        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);
        void onOrderUpdated(BaseResultBean result);
        /**
         * The payload is a list of GroupResult.
         */
        void onGroupsLoaded(BaseResultBean<List<GroupResult>> groups);
        void onRefundDeleted(BaseResultBean result);
    }
}
