/*
 * Loads user profile data through ApiService: spinner lists, a field list, user info and an update
 * check. Each method wraps one service call in an ApiSubscriber passed to the inherited subscribe
 * and forwards a successful response unchanged to one UserInfoContract callback. The methods share
 * only apiService and do not depend on each other's order.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.BaseRequestBean;
import com.evsavex.healthcare.bean.request.SpinnerListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.SpinnerListResult;
import com.evsavex.healthcare.bean.result.UpdateResult;
import com.evsavex.healthcare.bean.result.UserInfoResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.UserInfoContract;

public class UserProfilePresenter extends BasePresenter<UserInfoContract.UserInfoCallback> {

    /**
     * Set once by the constructor and read by all four request methods.
     */
    ApiService apiService;

    public void loadSpinnerList(SpinnerListRequest listRequest) {
        subscribe(apiService.getSpinnerList(listRequest), new ApiSubscriber<BaseResultBean<SpinnerListResult>>() {
            @Override
            public void onSuccess(BaseResultBean<SpinnerListResult> data) {
                view.onSpinnerLoaded(data);
            }
        });
    }

    public void loadFieldList(BaseRequestBean request) {
        // The untyped response from getFieldList goes to onSpinnerItemsLoaded, not to a
        // field-specific callback.
        subscribe(apiService.getFieldList(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onSpinnerItemsLoaded(data);
            }
        });
    }

    public void loadUserInfo(BaseRequestBean request) {
        subscribe(apiService.getUserInfo(request), new ApiSubscriber<BaseResultBean<UserInfoResult>>() {
            @Override
            public void onSuccess(BaseResultBean<UserInfoResult> data) {
                view.onUserInfoLoaded(data);
            }
        });
    }

    public void checkUpdate(BaseRequestBean request) {
        // The update check calls getAndroidVersion and reports the UpdateResult through onUpdated.
        subscribe(apiService.getAndroidVersion(request), new ApiSubscriber<BaseResultBean<UpdateResult>>() {
            @Override
            public void onSuccess(BaseResultBean<UpdateResult> data) {
                view.onUpdated(data);
            }
        });
    }

    public UserProfilePresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
