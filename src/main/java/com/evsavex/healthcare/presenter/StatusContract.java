/*
 * Reports an order renewal and an order addition to a status screen.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * Both results take an untyped BaseResultBean.
 */
public interface StatusContract {
    interface StatusCallback extends BaseView {
        void onOrderRenewed(BaseResultBean result);
        void onOrderAdded(BaseResultBean result);
    }
}
