/*
 * Receives the typed RelationResult when a relation request finishes.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.RelationResult;

public interface RelationContract {
    interface RelationCallback extends BaseView {
        void onRelationLoaded(BaseResultBean<RelationResult> result);
    }
}
