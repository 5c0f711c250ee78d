/*
 * Sends a login request through the injected ApiService and hands a successful response to the
 * attached view. The request call and an anonymous ApiSubscriber go to the inherited subscribe
 * helper, which runs the call.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.LoginRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.LoginResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.LoginCallback> {
    ApiService apiService;

    public LoginPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void login(LoginRequest loginRequest) {
        subscribe(apiService.login(loginRequest), new ApiSubscriber<BaseResultBean<LoginResult>>() {
            @Override
            public void onSuccess(BaseResultBean<LoginResult> result) {
                // view is inherited from BasePresenter. Only onSuccess is overridden, so any other
                // outcome is left to ApiSubscriber's own handling.
                view.onLoginSuccess(result);
            }
        });
    }
}
