/*
 * Loads the home order list through ApiService and delivers each successful response, typed as an
 * order list of OrderInfo, to the attached OrderListContract callback via the inherited subscribe.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.request.HomeOrderListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.presenter.OrderListContract;

public class HomeOrderListPresenter extends BasePresenter<OrderListContract.OrderListCallback> {

    /**
     * Assigned only in the constructor. loadOrderList dereferences it, so a null service fails on
     * the first load.
     */
    ApiService apiService;

    public HomeOrderListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadOrderList(HomeOrderListRequest request) {
        subscribe(apiService.getHomeOrderList(request), new ApiSubscriber<BaseResultBean<OrderListResult<OrderInfo>>>() {
            @Override
            public void onSuccess(BaseResultBean<OrderListResult<OrderInfo>> data) {
                view.onOrdersLoaded(data);
            }
        });
    }
}
