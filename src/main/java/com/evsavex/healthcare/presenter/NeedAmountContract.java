package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NeedAmountResult;

/**
 * The collection result comes to onCollected as an untyped bean. onNeedAmountLoaded carries the NeedAmountResult payload.
 */
public interface NeedAmountContract {
    interface NeedAmountCallback extends BaseView {
        void onCollected(BaseResultBean result);
        void onNeedAmountLoaded(BaseResultBean<NeedAmountResult> result);

    }
}
