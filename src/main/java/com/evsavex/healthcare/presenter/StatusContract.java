package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * Success and error both take an untyped BaseResultBean.
 */
public interface StatusContract {
    interface StatusCallback extends BaseView {
        void onSuccess(BaseResultBean statusResult);
        void onError(BaseResultBean statusResult);
    }
}
