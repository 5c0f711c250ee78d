package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * There is only an error callback, with the raw result bean.
 */
public class ActionContract {
    public interface ActionCallback extends BaseView {
        void onError(BaseResultBean actionResult);
    }
}
