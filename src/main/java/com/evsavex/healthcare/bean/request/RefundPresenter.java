/*
 * Declares a view and presenter contract. The Presenter accepts refundMoney with an
 * OrderAddRequest and loadNurseMoney with a NurseMoneyRequest. The View extends BaseView and
 * declares the loadRefundResult and onNurseMoneyLoaded callbacks, both of which take
 * BaseResultBean values.
 */
package com.evsavex.healthcare.bean.request;

import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.presenter.BaseView;

/**
 * Title: RefundPresenter
 * <p>
 * Description: 退款表示层
 */
public interface RefundPresenter {

    interface View extends BaseView {
        /**
         * 退款的服务端的查询结果
         * @param result
         */
        void loadRefundResult(BaseResultBean result);

        void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> nurseMoneyResult);

    }

    interface Presenter{
        /**
         * 申请退款
         * @param savingRequest
         */
        void refundMoney(OrderAddRequest savingRequest);

        void loadNurseMoney(NurseMoneyRequest request);

    }
}
