/*
 * Loads the relation list through ApiService and passes each successful response, typed as
 * RelationResult, to the attached RelationContract callback via the inherited subscribe.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.RelationRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.RelationResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.RelationContract;

public class RelationPresenter extends BasePresenter<RelationContract.RelationCallback> {

    /**
     * Assigned only in the constructor. If it is null, loadRelation fails on its first call.
     */
    ApiService apiService;

    public void loadRelation(RelationRequest request) {
        // Only onSuccess is overridden here.
        subscribe(apiService.getRelationList(request), new ApiSubscriber<BaseResultBean<RelationResult>>() {
            @Override
            public void onSuccess(BaseResultBean<RelationResult> data) {
                view.onRelationLoaded(data);
            }
        });
    }

    public RelationPresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
