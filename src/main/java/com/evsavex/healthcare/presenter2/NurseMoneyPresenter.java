/*
 * Drives a nurse-money list screen: it fetches nurse money data, renews orders and loads the group
 * list through ApiService. Each successful response goes to a matching NurseMoneyListContract
 * callback method. The three calls are independent and none reads state left by another, so they
 * can be issued in any order.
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
import com.evsavex.healthcare.presenter.NurseMoneyListContract;

import java.util.List;

public class NurseMoneyPresenter extends BasePresenter<NurseMoneyListContract.NurseMoneyListCallback> {

    /**
     * The only shared state. Set by the constructor and never reassigned here.
     */
    ApiService apiService;


    public void loadNurseMoney(NurseMoneyRequest request) {
        subscribe(apiService.getNurseMoney(request), new ApiSubscriber<BaseResultBean<NurseMoneyResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseMoneyResult> data) {
                view.onNurseMoneyLoaded(data);
            }
        });
    }

    public void renewOrder(OrderAddRequest request) {
        // The renewal response is untyped, so the view receives a BaseResultBean with no payload
        // type.
        subscribe(apiService.renewOrder(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderRenewed(data);
            }
        });
    }

    public void loadGroups() {
        // getGroupList takes no request object, so loadGroups needs no input.
        subscribe(apiService.getGroupList(), new ApiSubscriber<BaseResultBean<List<GroupResult>>>() {
            @Override
            public void onSuccess(BaseResultBean<List<GroupResult>> data) {
                view.onGroupsLoaded(data);
            }
        });
    }

    public NurseMoneyPresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
