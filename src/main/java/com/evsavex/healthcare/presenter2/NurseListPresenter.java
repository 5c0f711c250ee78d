/*
 * Fetches a list of nurses for a NurseListRequest and delivers a successful response to the
 * attached view. The ApiService call and an anonymous ApiSubscriber are handed to the inherited
 * subscribe helper, which runs the request.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NurseListContract;

public class NurseListPresenter extends BasePresenter<NurseListContract.NurseListCallback> {
    ApiService apiService;

    public NurseListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNurseList(NurseListRequest request) {
        subscribe(apiService.getNurseList(request), new ApiSubscriber<BaseResultBean<NurseListResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseListResult> result) {
                // The wrapped NurseListResult is forwarded as-is. Failures never reach this
                // method, because only onSuccess is overridden.
                view.onNurseListLoaded(result);
            }
        });
    }
}
