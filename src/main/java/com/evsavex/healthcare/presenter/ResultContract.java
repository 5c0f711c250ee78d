/*
 * Reports an order update and a refund deletion, each untyped.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

public interface ResultContract {
    interface ResultCallback extends BaseView {
        void onOrderUpdated(BaseResultBean result);
        void onRefundDeleted(BaseResultBean result);
    }
}
