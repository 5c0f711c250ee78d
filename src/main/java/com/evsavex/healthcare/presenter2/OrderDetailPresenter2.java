/*
 * Drives the actions on one order's detail screen through the injected ApiService. It loads the
 * detail and can cancel, recover or delete the order, or delete its refund. Every method follows
 * the same shape: it pairs an ApiService call with an anonymous ApiSubscriber, hands both to the
 * inherited subscribe helper and maps success to a distinct view callback. Nothing is shared
 * between calls except apiService and the inherited view, so the methods can be called in any
 * order.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.OrderCancelRequest;
import com.evsavex.healthcare.bean.request.OrderDeleteRequest;
import com.evsavex.healthcare.bean.request.OrderDetailRequest;
import com.evsavex.healthcare.bean.request.OrderRecoverRequest;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.OrderDetailContract;

public class OrderDetailPresenter2 extends BasePresenter<OrderDetailContract.OrderDetailCallback> {
    ApiService apiService;

    public OrderDetailPresenter2(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadOrderDetail(OrderDetailRequest request) {
        // Only this call has a typed payload, OrderDetailResult. The other four use a raw
        // BaseResultBean, because their view only needs to know that the action succeeded.
        subscribe(apiService.getOrderDetail(request), new ApiSubscriber<BaseResultBean<OrderDetailResult>>() {
            @Override
            public void onSuccess(BaseResultBean<OrderDetailResult> result) {
                view.onOrderDetailLoaded(result);
            }
        });
    }

    /**
     * On success the view gets onCancelled. Whether the detail is reloaded afterwards is up to the
     * view, since nothing here calls loadOrderDetail again.
     */
    public void cancelOrder(OrderCancelRequest orderCancelRequest) {
        subscribe(apiService.cancelOrder(orderCancelRequest), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onCancelled(result);
            }
        });
    }

    /**
     * Recovery mirrors cancelOrder, but it calls recoverOrder and reports success through
     * onRecovered.
     */
    public void recoverOrder(OrderRecoverRequest orderRecoverRequest) {
        subscribe(apiService.recoverOrder(orderRecoverRequest), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onRecovered(result);
            }
        });
    }

    /**
     * Deletes the order itself; success is reported through onDeleted, which is separate from
     * onRefundDeleted.
     */
    public void deleteOrder(OrderDeleteRequest orderDeleteRequest) {
        subscribe(apiService.deleteOrder(orderDeleteRequest), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                view.onDeleted(result);
            }
        });
    }

    /**
     * Hits the same deleteRefund endpoint as OrderRefundPresenter.deleteRefund, but reports
     * success to this presenter's OrderDetailCallback view.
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
