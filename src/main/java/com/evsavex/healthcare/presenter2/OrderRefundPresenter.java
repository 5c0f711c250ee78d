/*
 * Handles the refund screen's two server actions through the injected ApiService. It saves an
 * edited order detail or deletes a refund, and reports each success to the attached view through
 * its own callback. Both calls go through the inherited subscribe helper with an anonymous
 * ApiSubscriber.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.ResultActionContract;

public class OrderRefundPresenter extends BasePresenter<ResultActionContract.ResultActionCallback> {
    ApiService apiService;

    public OrderRefundPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The whole OrderDetailResult is sent to updateOrder as the request body. Inside onSuccess the
     * parameter named result shadows this argument, so the view receives the server's response
     * rather than the detail that was saved.
     */
    public void saveOrderDetail(OrderDetailResult result) {
        subscribe(apiService.updateOrder(result), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onOrderUpdated(result);
            }
        });
    }

    /**
     * Same endpoint as OrderDetailPresenter2.deleteRefund, but success goes to this presenter's
     * ResultActionCallback view.
     */
    public void deleteRefund(RefundDeleteRequest refundDeleteRequest) {
        subscribe(apiService.deleteRefund(refundDeleteRequest), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onRefundDeleted(result);
            }
        });
    }
}
