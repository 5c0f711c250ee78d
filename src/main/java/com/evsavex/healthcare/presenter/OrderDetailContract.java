package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;

/**
 * Only onOrderDetailLoaded is typed. Cancel, recover, delete and refund deletion each return an untyped
 * BaseResultBean.
 */
public interface OrderDetailContract {
    interface OrderDetailCallback extends BaseView {
        void onOrderDetailLoaded(BaseResultBean<OrderDetailResult> result);
        void onCancelled(BaseResultBean result);
        void onRecovered(BaseResultBean result);
        void onDeleted(BaseResultBean result);
        void onRefundDeleted(BaseResultBean result);
    }
}
