package com.evsavex.healthcare.net;

/**
 * RequestHelper and ApiSubscriber call this only when the SubscriptionHolder also implements it.
 */
public interface ErrorCallback {
    /**
     * 请求失败回调：errCode 为 101 表示请求出错，102 表示网络不可用
     */
    void onFailure(int errCode, String errMsg);
}
