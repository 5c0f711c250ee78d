/*
 * Sends order updates and refund deletions through ApiService for an order detail screen. Each
 * successful, untyped response goes to the PaymentContract callback. updateOrderDetail passes the
 * OrderDetailResult object itself to updateOrder, so the result type also serves as the update
 * payload.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.PaymentContract;

public class OrderDetailPresenter extends BasePresenter<PaymentContract.PaymentCallback> {

    /**
     * Set by the constructor before any request method can run. Both methods dereference it.
     */
    ApiService apiService;

    public OrderDetailPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void updateOrderDetail(OrderDetailResult detailResult) {
        // Success is reported through onOrderUpdated with no payload type.
        subscribe(apiService.updateOrder(detailResult), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderUpdated(data);
            }
        });
    }

    /**
     * Deletes a refund and sends the untyped result to view.onRefundDeleted.
     */
    public void deleteRefund(RefundDeleteRequest request){
        subscribe(apiService.deleteRefund(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onRefundDeleted(data);
            }
        });
    }
}
