/*
 * Sends fee-collection and amount-needed requests through ApiService and hands each successful
 * response to the attached NeedAmountContract callback. Both methods work the same way: they build
 * the service call, pass it with an ApiSubscriber to the inherited subscribe, and forward the
 * result unchanged.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.ConfirmCollectionRequest;
import com.evsavex.healthcare.bean.request.NeedAmountRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NeedAmountResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NeedAmountContract;

public class CollectionPresenter extends BasePresenter<NeedAmountContract.NeedAmountCallback> {

    /**
     * Set only by the constructor. Both request methods dereference it, so a null service fails at
     * the first request, not at construction.
     */
    ApiService apiService;

    public void confirmCollection(ConfirmCollectionRequest request) {
        // Only onSuccess is overridden. The response here is untyped, unlike in requestNeedAmount.
        subscribe(apiService.collectFee(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onCollected(data);
            }
        });
    }

    public void requestNeedAmount(NeedAmountRequest needAmountRequest) {
        subscribe(apiService.getNeedAmount(needAmountRequest), new ApiSubscriber<BaseResultBean<NeedAmountResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NeedAmountResult> data) {
                view.onNeedAmountLoaded(data);
            }
        });
    }

    public CollectionPresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
