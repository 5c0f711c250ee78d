package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;

/**
 * Only onOrderDetailLoaded is typed. Cancel, renew, refund and complete each return an untyped
 * BaseResultBean.
 */
public interface OrderDetailContract {
    interface OrderDetailCallback extends BaseView {
        void onOrderDetailLoaded(BaseResultBean<OrderDetailResult> nurseMoneyResult);
        void onCancelled(BaseResultBean nurseMoneyResult);
        void onRenewed(BaseResultBean nurseMoneyResult);
        void onRefunded(BaseResultBean nurseMoneyResult);
        void onCompleted(BaseResultBean nurseMoneyResult);
    }
}
