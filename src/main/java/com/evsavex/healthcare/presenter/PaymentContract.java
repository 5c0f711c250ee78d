package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * Success and error both take an untyped BaseResultBean.
 */
public interface PaymentContract {
    interface PaymentCallback extends BaseView {
        void onSuccess(BaseResultBean paymentResult);
        void onError(BaseResultBean paymentResult);
    }
}
