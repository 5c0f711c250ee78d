/*
 * Declares the same two callbacks as PaymentCallback, each taking an untyped result.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

public class ResultActionContract {
    public interface ResultActionCallback extends BaseView {
        void onRefundDeleted(BaseResultBean result);
        void onOrderUpdated(BaseResultBean result);
    }
}
