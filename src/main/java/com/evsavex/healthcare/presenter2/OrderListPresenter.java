/*
 * Requests a page of orders through the injected ApiService and passes a successful response to
 * the attached view. The call and an anonymous ApiSubscriber are handed to the inherited subscribe
 * helper.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.request.OrderListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.OrderPageContract;

public class OrderListPresenter extends BasePresenter<OrderPageContract.OrderPageCallback> {
    ApiService apiService;

    public OrderListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadOrderList(OrderListRequest request) {
        // The payload is nested generically: a BaseResultBean wrapping an OrderListResult of
        // OrderInfo entries. The subscriber's type argument has to match what getOrderList
        // returns.
        subscribe(apiService.getOrderList(request), new ApiSubscriber<BaseResultBean<OrderListResult<OrderInfo>>>() {
            @Override
            public void onSuccess(BaseResultBean<OrderListResult<OrderInfo>> result) {
                view.onOrdersLoaded(result);
            }
        });
    }
}
