/*
 * Sends a nurse selection request through the injected ApiService and passes a successful response
 * to the attached view. The request and an anonymous ApiSubscriber are given to the inherited
 * subscribe helper.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseSelectRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseSelectResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NurseSelectContract;

public class NurseSelectPresenter extends BasePresenter<NurseSelectContract.NurseSelectCallback> {
    ApiService apiService;

    public NurseSelectPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNurseSelect(NurseSelectRequest request) {
        // The service method is selectNurse, while this presenter method and its view callback use
        // the name loadNurseSelect.
        subscribe(apiService.selectNurse(request), new ApiSubscriber<BaseResultBean<NurseSelectResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseSelectResult> result) {
                // Only the success case is handled here; the full BaseResultBean wrapper goes to
                // the view.
                view.onNurseSelectLoaded(result);
            }
        });
    }
}
