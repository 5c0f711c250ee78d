/*
 * Receives the typed NurseDetailResult for one nurse's detail request.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseDetailResult;

public class NurseDetailContract {
    public interface NurseDetailCallback extends BaseView {
        void onNurseDetailLoaded(BaseResultBean<NurseDetailResult> result);
    }
}
