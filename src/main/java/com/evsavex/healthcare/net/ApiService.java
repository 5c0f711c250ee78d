/*
 * Declares the app's server endpoints for Retrofit. Each method sends an HTTP POST to a path
 * relative to the Retrofit base URL. It returns an RxJava 1 Observable that performs the call only
 * when subscribed. The Retrofit instance's converter turns the @Body argument into the request
 * body. The reply is parsed into BaseResultBean, typed with a payload class where the method
 * declares one. These Observables match the Observable<T> parameter of RequestHelper.execute,
 * which chooses threads and error reporting.
 */
package com.evsavex.healthcare.net;

import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.request.BaseRequestBean;
import com.evsavex.healthcare.bean.request.ConfirmCollectionRequest;
import com.evsavex.healthcare.bean.request.HomeOrderListRequest;
import com.evsavex.healthcare.bean.request.LoginRequest;
import com.evsavex.healthcare.bean.request.NeedAmountRequest;
import com.evsavex.healthcare.bean.request.NurseDetailRequest;
import com.evsavex.healthcare.bean.request.NurseListRequest;
import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.NurseSelectRequest;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.request.OrderCancelRequest;
import com.evsavex.healthcare.bean.request.OrderDeleteRequest;
import com.evsavex.healthcare.bean.request.OrderDetailRequest;
import com.evsavex.healthcare.bean.request.OrderListRequest;
import com.evsavex.healthcare.bean.request.OrderRecoverRequest;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.request.RelationRequest;
import com.evsavex.healthcare.bean.request.SpinnerListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.LoginResult;
import com.evsavex.healthcare.bean.result.NeedAmountResult;
import com.evsavex.healthcare.bean.result.NurseDetailResult;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.bean.result.NurseSelectResult;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.bean.result.OrderListResult;
import com.evsavex.healthcare.bean.result.RelationResult;
import com.evsavex.healthcare.bean.result.SpinnerListResult;
import com.evsavex.healthcare.bean.result.UpdateResult;
import com.evsavex.healthcare.bean.result.UserInfoResult;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request types are shared across order operations. addOrder, refundOrder, renewOrder and
 * addService all take an OrderAddRequest. updateOrder sends an OrderDetailResult, the same type
 * getOrderDetail returns, so a fetched detail object fits its body as is. Fee collection, add,
 * cancel, delete, recover, refund delete, update, refund, renew and add-service all return an
 * untyped BaseResultBean, so only the wrapper is parsed for them.
 */
public interface ApiService {

    @POST("group/list")
    Observable<BaseResultBean<List<GroupResult>>> getGroupList();

    /**
     * Sends a BaseRequestBean and returns a BaseResultBean with no type argument, so any payload
     * in the reply is not bound to a declared class. getUserInfo and getAndroidVersion send the
     * same base request type but receive typed payloads.
     */
    @POST("user/field/list")
    Observable<BaseResultBean> getFieldList(@Body BaseRequestBean request);

    /**
     * 确认缴费
     */
    @POST("fee/collect")
    Observable<BaseResultBean> collectFee(@Body ConfirmCollectionRequest request);

    /**
     * 获取首页订单列表
     */
    @POST("order/homelist")
    Observable<BaseResultBean<OrderListResult<OrderInfo>>> getHomeOrderList(@Body HomeOrderListRequest request);

    /**
     * 登陆
     */
    @POST("user/login")
    Observable<BaseResultBean<LoginResult>> login(@Body LoginRequest request);

    /**
     * 获取订单预算信息
     */
    @POST("order/selectordertotalamount")
    Observable<BaseResultBean<NeedAmountResult>> getNeedAmount(@Body NeedAmountRequest request);

    /**
     * 获取护士详情数据
     */
    @POST("nurse/details")
    Observable<BaseResultBean<NurseDetailResult>> getNurseDetail(@Body NurseDetailRequest request);

    /**
     * 获取护士列表
     */
    @POST("nurse/list")
    Observable<BaseResultBean<NurseListResult>> getNurseList(@Body NurseListRequest request);

    /**
     * 获取护士工资
     */
    @POST("salary/salary")
    Observable<BaseResultBean<NurseMoneyResult>> getNurseMoney(@Body NurseMoneyRequest request);

    /**
     * 选择护士
     */
    @POST("nurse/select-nurse")
    Observable<BaseResultBean<NurseSelectResult>> selectNurse(@Body NurseSelectRequest request);

    /**
     * 订单-添加订单
     */
    @POST("order/add-order")
    Observable<BaseResultBean> addOrder(@Body OrderAddRequest request);

    /**
     * 订单-取消
     */
    @POST("order/cancel")
    Observable<BaseResultBean> cancelOrder(@Body OrderCancelRequest request);

    /**
     * 订单-删除
     */
    @POST("order/delete")
    Observable<BaseResultBean> deleteOrder(@Body OrderDeleteRequest request);

    /**
     * 获取订单详情数据
     */
    @POST("order/query")
    Observable<BaseResultBean<OrderDetailResult>> getOrderDetail(@Body OrderDetailRequest request);

    /**
     * 获取订单列表
     */
    @POST("order/list")
    Observable<BaseResultBean<OrderListResult<OrderInfo>>> getOrderList(@Body OrderListRequest request);

    /**
     * 订单-恢复
     */
    @POST("order/recovery")
    Observable<BaseResultBean> recoverOrder(@Body OrderRecoverRequest request);

    /**
     * 退订单-删除
     */
    @POST("order/refund/delete")
    Observable<BaseResultBean> deleteRefund(@Body RefundDeleteRequest request);

    /**
     * 关系列表
     */
    @POST("order/relationlist")
    Observable<BaseResultBean<RelationResult>> getRelationList(@Body RelationRequest request);

    /**
     * 下拉框选项列表
     */
    @POST("param/list")
    Observable<BaseResultBean<SpinnerListResult>> getSpinnerList(@Body SpinnerListRequest request);

    /**
     * 订单-修改/提交
     */
    @POST("order/update")
    Observable<BaseResultBean> updateOrder(@Body OrderDetailResult request);

    /**
     * 获取用户信息
     */
    @POST("user/query")
    Observable<BaseResultBean<UserInfoResult>> getUserInfo(@Body BaseRequestBean request);

    /**
     * 退订单
     */
    @POST("order/refund")
    Observable<BaseResultBean> refundOrder(@Body OrderAddRequest request);

    /**
     * 获取安卓版本信息
     */
    @POST("version/getandroidversion")
    Observable<BaseResultBean<UpdateResult>> getAndroidVersion(@Body BaseRequestBean request);

    /**
     * 续单
     */
    @POST("order/renew")
    Observable<BaseResultBean> renewOrder(@Body OrderAddRequest request);

    /**
     * 增加服务
     */
    @POST("order/add-service")
    Observable<BaseResultBean> addService(@Body OrderAddRequest request);

}
