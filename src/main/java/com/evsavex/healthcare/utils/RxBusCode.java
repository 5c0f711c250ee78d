/*
 * Integer event codes 101 to 107, each distinct, used to post and match events such as list
 * refresh, login required and app finish.
 */
package com.evsavex.healthcare.utils;

public class RxBusCode {
    public static final int LOADING_STATUS = 101;
    /**
     * 列表需要刷新
     */
    public static final int LIST_NEED_REFRESH = 102;
    /**
     * 更新详情
     */
    public static final int DETAIL_REFRESH = 103;
    /**
     * 需要登录了
     */
    public static final int NEED_LOGIN = 104;
    /**
     * 有新订单加入了
     */
    public static final int ORDER_ADD = 105;
    /**
     * 发起退款了
     */
    public static final int ORDER_REFUND = 106;
    /**
     * 程序结束了
     */
    public static final int APP_FINISH = 107;



}
