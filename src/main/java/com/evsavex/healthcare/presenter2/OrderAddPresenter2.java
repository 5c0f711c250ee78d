/*
 * Submits a new order through the injected ApiService and tells the attached view when the call
 * succeeds. The request and an anonymous ApiSubscriber go to the inherited subscribe helper.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.ActionContract;
import com.evsavex.healthcare.presenter.BasePresenter;

public class OrderAddPresenter2 extends BasePresenter<ActionContract.ActionCallback> {
    ApiService apiService;

    public OrderAddPresenter2(ApiService apiService) {
        this.apiService = apiService;
    }

    public void addOrder(OrderAddRequest orderAddRequest) {
        // BaseResultBean is used raw, with no payload type, so the view receives only the wrapper.
        subscribe(apiService.addOrder(orderAddRequest), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onOrderAdded(result);
            }
        });
    }
}
