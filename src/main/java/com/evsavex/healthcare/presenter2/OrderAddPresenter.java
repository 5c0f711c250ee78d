/*
 * Submits new-order and order-renewal requests through ApiService and reports each successful
 * response to the StatusContract callback: addOrder to onOrderAdded and renewOrder to
 * onOrderRenewed. Both take an OrderAddRequest, so the method called, not the request, picks the
 * service call.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.StatusContract;

public class OrderAddPresenter extends BasePresenter<StatusContract.StatusCallback> {

    /**
     * Assigned only by the constructor. Both methods dereference it on each call.
     */
    ApiService apiService;

    public void addOrder(OrderAddRequest request) {
        // Only onSuccess is overridden, so nothing here reacts to a failed submission.
        subscribe(apiService.addOrder(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderAdded(data);
            }
        });
    }

    /**
     * Sends the request through renewOrder, not addOrder. The untyped result goes to
     * view.onOrderRenewed.
     */
    public void renewOrder(OrderAddRequest request) {
        subscribe(apiService.renewOrder(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderRenewed(data);
            }
        });
    }

    public OrderAddPresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
