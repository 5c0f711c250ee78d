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

import d.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call is a POST whose reply is wrapped in BaseResultBean. Paths are relative, so they
 * resolve against the Retrofit base URL. Calls typed with a raw BaseResultBean declare no payload
 * type, so the caller gets only what the base bean itself declares. updateOrder sends an
 * OrderDetailResult as its request body. refundOrder, renewOrder and addService all reuse
 * OrderAddRequest, so a field added there is sent by all four calls.
 */
public interface ApiService {

    @POST("group/list")
    e_2<BaseResultBean<List<GroupResult>>> getGroupList();

    @POST("user/field/list")
    e_2<BaseResultBean> getFieldList(@Body BaseRequestBean request);

    /**
     * 确认缴费
     */
    @POST("fee/collect")
    e_2<BaseResultBean> collectFee(@Body ConfirmCollectionRequest request);

    /**
     * 获取首页订单列表
     */
    @POST("order/homelist")
    e_2<BaseResultBean<OrderListResult<OrderInfo>>> getHomeOrderList(@Body HomeOrderListRequest request);

    /**
     * 登陆
     */
    @POST("user/login")
    e_2<BaseResultBean<LoginResult>> login(@Body LoginRequest request);

    /**
     * 获取订单预算信息
     */
    @POST("order/selectordertotalamount")
    e_2<BaseResultBean<NeedAmountResult>> getNeedAmount(@Body NeedAmountRequest request);

    /**
     * 获取护士详情数据
     */
    @POST("nurse/details")
    e_2<BaseResultBean<NurseDetailResult>> getNurseDetail(@Body NurseDetailRequest request);

    /**
     * 获取护士列表
     */
    @POST("nurse/list")
    e_2<BaseResultBean<NurseListResult>> getNurseList(@Body NurseListRequest request);

    /**
     * 获取护士工资
     */
    @POST("salary/salary")
    e_2<BaseResultBean<NurseMoneyResult>> getNurseMoney(@Body NurseMoneyRequest request);

    /**
     * 选择护士
     */
    @POST("nurse/select-nurse")
    e_2<BaseResultBean<NurseSelectResult>> selectNurse(@Body NurseSelectRequest request);

    /**
     * 订单-添加订单
     */
    @POST("order/add-order")
    e_2<BaseResultBean> addOrder(@Body OrderAddRequest request);

    /**
     * 订单-取消
     */
    @POST("order/cancel")
    e_2<BaseResultBean> cancelOrder(@Body OrderCancelRequest request);

    /**
     * 订单-删除
     */
    @POST("order/delete")
    e_2<BaseResultBean> deleteOrder(@Body OrderDeleteRequest request);

    /**
     * 获取订单详情数据
     */
    @POST("order/query")
    e_2<BaseResultBean<OrderDetailResult>> getOrderDetail(@Body OrderDetailRequest request);

    /**
     * 获取订单列表
     */
    @POST("order/list")
    e_2<BaseResultBean<OrderListResult<OrderInfo>>> getOrderList(@Body OrderListRequest request);

    /**
     * 订单-恢复
     */
    @POST("order/recovery")
    e_2<BaseResultBean> recoverOrder(@Body OrderRecoverRequest request);

    /**
     * 退订单-删除
     */
    @POST("order/refund/delete")
    e_2<BaseResultBean> deleteRefund(@Body RefundDeleteRequest request);

    /**
     * 关系列表
     */
    @POST("order/relationlist")
    e_2<BaseResultBean<RelationResult>> getRelationList(@Body RelationRequest request);

    /**
     * 下拉框选项列表
     */
    @POST("param/list")
    e_2<BaseResultBean<SpinnerListResult>> getSpinnerList(@Body SpinnerListRequest request);

    /**
     * 订单-修改/提交
     */
    @POST("order/update")
    e_2<BaseResultBean> updateOrder(@Body OrderDetailResult request);

    /**
     * 获取用户信息
     */
    @POST("user/query")
    e_2<BaseResultBean<UserInfoResult>> getUserInfo(@Body BaseRequestBean request);

    /**
     * 退订单
     */
    @POST("order/refund")
    e_2<BaseResultBean> refundOrder(@Body OrderAddRequest request);

    /**
     * 获取安卓版本信息
     */
    @POST("version/getandroidversion")
    e_2<BaseResultBean<UpdateResult>> getAndroidVersion(@Body BaseRequestBean request);

    /**
     * 续单
     */
    @POST("order/renew")
    e_2<BaseResultBean> renewOrder(@Body OrderAddRequest request);

    /**
     * 增加服务
     */
    @POST("order/add-service")
    e_2<BaseResultBean> addService(@Body OrderAddRequest request);

}
