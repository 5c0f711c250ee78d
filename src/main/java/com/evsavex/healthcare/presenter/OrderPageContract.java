/*
 * Has the same single callback signature as OrderListCallback, so one class can implement both.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;

public class OrderPageContract {
    public interface OrderPageCallback extends BaseView {
        void onOrdersLoaded(BaseResultBean<OrderListResult<OrderInfo>> result);
    }
}
