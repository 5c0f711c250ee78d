/*
 * Lets a login screen receive the typed LoginResult response.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.LoginResult;

public interface LoginContract {
    interface LoginCallback extends BaseView {
        void onLoginSuccess(BaseResultBean<LoginResult> loginResult);
    }
}
