/*
 * Implements RefundPresenter.Presenter for a refund screen. It sends refund requests and nurse
 * money queries through ApiService and passes each successful response to RefundPresenter.View.
 * The two methods are independent and share only apiService.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.request.RefundPresenter;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;

public class RefundPresenterImpl extends BasePresenter<RefundPresenter.View> implements RefundPresenter.Presenter {

    /**
     * Set by the constructor. Both overridden methods dereference it on every call.
     */
    ApiService apiService;

    @Override
    public void refundMoney(OrderAddRequest request) {
        // refundOrder takes an OrderAddRequest. The untyped result is reported through
        // loadRefundResult.
        subscribe(apiService.refundOrder(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.loadRefundResult(data);
            }
        });
    }

    @Override
    public void loadNurseMoney(NurseMoneyRequest request) {
        // Typed as NurseMoneyResult for onNurseMoneyLoaded.
        subscribe(apiService.getNurseMoney(request), new ApiSubscriber<BaseResultBean<NurseMoneyResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseMoneyResult> data) {
                view.onNurseMoneyLoaded(data);
            }
        });
    }

    public RefundPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }
}
