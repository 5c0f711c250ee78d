/*
 * Serves an order management screen with order updates, nurse money loading, refund deletion and
 * group list loading, each through ApiService. Every method hands its call and an ApiSubscriber to
 * the inherited subscribe and forwards a successful response unchanged to one NurseMoneyContract
 * callback. The methods share only apiService, so callers can invoke them in any order and repeat
 * them.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.NurseMoneyContract;

import java.util.List;

public class OrderManagePresenter extends BasePresenter<NurseMoneyContract.NurseMoneyCallback> {

    /**
     * Assigned once by the constructor. All four request methods read it.
     */
    ApiService apiService;

    public void updateOrderDetail(OrderDetailResult detailResult) {
        // The OrderDetailResult passed in is sent to updateOrder as is. The untyped response goes
        // to onOrderUpdated.
        subscribe(apiService.updateOrder(detailResult), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onOrderUpdated(data);
            }
        });
    }

    public void loadNurseMoney(NurseMoneyRequest request) {
        subscribe(apiService.getNurseMoney(request), new ApiSubscriber<BaseResultBean<NurseMoneyResult>>() {
            @Override
            public void onSuccess(BaseResultBean<NurseMoneyResult> data) {
                view.onNurseMoneyLoaded(data);
            }
        });
    }

    /**
     * A deleted refund is reported through onRefundDeleted.
     */
    public void deleteRefund(RefundDeleteRequest request) {
        subscribe(apiService.deleteRefund(request), new ApiSubscriber<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                view.onRefundDeleted(data);
            }
        });
    }

    public void loadGroups() {
        // Needs no request argument. The typed list of GroupResult reaches onGroupsLoaded.
        subscribe(apiService.getGroupList(), new ApiSubscriber<BaseResultBean<List<GroupResult>>>() {
            @Override
            public void onSuccess(BaseResultBean<List<GroupResult>> data) {
                view.onGroupsLoaded(data);
            }
        });
    }

    public OrderManagePresenter(ApiService apiService) {
        this.apiService = apiService;
    }
}
