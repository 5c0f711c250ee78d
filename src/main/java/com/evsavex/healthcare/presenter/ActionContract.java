package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * There is one callback, for the result of adding an order, with the raw result bean.
 */
public class ActionContract {
    public interface ActionCallback extends BaseView {
        void onOrderAdded(BaseResultBean actionResult);
    }
}
