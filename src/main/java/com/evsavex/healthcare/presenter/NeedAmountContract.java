package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NeedAmountResult;

/**
 * Failures come to onError as an untyped bean. onSuccess carries the NeedAmountResult payload.
 */
public interface NeedAmountContract {
    interface NeedAmountCallback extends BaseView {
        void onError(BaseResultBean nurseMoneyResult);
        void onSuccess(BaseResultBean<NeedAmountResult> userInfo);

    }
}
