/*
 * Receives the typed NurseSelectResult when a nurse selection request finishes.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseSelectResult;

public class NurseSelectContract {
    public interface NurseSelectCallback extends BaseView {
        void onNurseSelectLoaded(BaseResultBean<NurseSelectResult> result);
    }
}
