/*
 * Loads one nurse's detail through the injected ApiService and passes a successful response to the
 * attached view. The request call is paired with an anonymous ApiSubscriber and handed to the
 * inherited subscribe helper.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseDetailRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseDetailResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NurseDetailContract;

public class NurseDetailPresenter extends BasePresenter<NurseDetailContract.NurseDetailCallback> {
    ApiService apiService;

    public NurseDetailPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNurseDetail(NurseDetailRequest request) {
        subscribe(apiService.getNurseDetail(request), new ApiSubscriber<BaseResultBean<NurseDetailResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseDetailResult> result) {
                // Only the success case is handled here. The whole BaseResultBean wrapper goes to
                // the view unchanged, so any unpacking of the NurseDetailResult happens on the
                // view side.
                view.onNurseDetailLoaded(result);
            }
        });
    }
}
