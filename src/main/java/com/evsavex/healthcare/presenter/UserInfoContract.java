/*
 * Four typed callbacks for spinner data, user info and user updates.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.SpinnerListResult;
import com.evsavex.healthcare.bean.result.UpdateResult;
import com.evsavex.healthcare.bean.result.UserInfoResult;

import java.util.List;

public interface UserInfoContract {
    interface UserInfoCallback extends BaseView {
        /**
         * Delivers a SpinnerListResult, which is distinct from the plain list of SpinnerItemInfo
         * that onSpinnerItemsLoaded receives.
         */
        void onSpinnerLoaded(BaseResultBean<SpinnerListResult> spinners);
        void onSpinnerItemsLoaded(BaseResultBean<List<SpinnerItemInfo>> items);
        void onUserInfoLoaded(BaseResultBean<UserInfoResult> userInfo);
        /**
         * Receives the typed UpdateResult after user info is saved.
         */
        void onUpdated(BaseResultBean<UpdateResult> updateResult);
    }
}
