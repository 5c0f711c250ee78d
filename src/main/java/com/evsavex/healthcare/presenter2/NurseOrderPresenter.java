/*
 * Backs a nurse order screen, sending nurse money, order creation, group list and service addition
 * requests through ApiService. Each method wraps its call in an ApiSubscriber passed to the
 * inherited subscribe and forwards a successful response unchanged to one NurseMoneyGroupContract
 * callback. createOrder and addService take the same OrderAddRequest type but call different
 * service methods and report to different callbacks.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NurseMoneyGroupContract;

import java.util.List;

public class NurseOrderPresenter extends BasePresenter<NurseMoneyGroupContract.NurseMoneyGroupCallback> {

    /**
     * Set once by the constructor. Every request method depends on it.
     */
    ApiService apiService;

    public void loadNurseMoney(NurseMoneyRequest request) {
        // The payload is typed as NurseMoneyResult, so the view gets it without casting.
        subscribe(apiService.getNurseMoney(request), new ApiSubscriber<BaseResultBean<NurseMoneyResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseMoneyResult> data) {
                view.onNurseMoneyLoaded(data);
            }
        });
    }

    /**
     * Creates the order through addOrder and reports the result through onOrderAdded.
     */
    public void createOrder(OrderAddRequest request) {
        subscribe(apiService.addOrder(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderAdded(data);
            }
        });
    }

    public void loadGroups() {
        subscribe(apiService.getGroupList(), new ApiSubscriber<BaseResultBean<List<GroupResult>>>() {
            @Override
            public void onSuccess(BaseResultBean<List<GroupResult>> data) {
                view.onGroupsLoaded(data);
            }
        });
    }

    public void addService(OrderAddRequest request) {
        // Uses addService rather than addOrder. Success goes to onServiceAdded, not onOrderAdded.
        subscribe(apiService.addService(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onServiceAdded(data);
            }
        });
    }

    public NurseOrderPresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
