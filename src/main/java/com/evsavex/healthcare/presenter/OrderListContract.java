/*
 * Receives one page of orders, as an OrderListResult of OrderInfo items.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;

public class OrderListContract {
    public interface OrderListCallback extends BaseView {
        void onOrdersLoaded(BaseResultBean<OrderListResult<OrderInfo>> result);
    }
}
