/*
 * Reports a refund deletion and an order update to a payment screen.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * Both results take an untyped BaseResultBean.
 */
public interface PaymentContract {
    interface PaymentCallback extends BaseView {
        void onRefundDeleted(BaseResultBean result);
        void onOrderUpdated(BaseResultBean result);
    }
}
