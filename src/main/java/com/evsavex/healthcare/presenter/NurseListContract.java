/*
 * Receives the typed NurseListResult when a nurse list request finishes.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseListResult;

public class NurseListContract {
    public interface NurseListCallback extends BaseView {
        void onNurseListLoaded(BaseResultBean<NurseListResult> result);
    }
}
