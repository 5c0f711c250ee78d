/*
 * Order status codes stored as strings "1" through "6", running from awaiting dispatch to
 * cancelled.
 */
package com.evsavex.healthcare.utils;

public class OrderStauts {
   public static final String WAIT_SEND_ORDERS = "1"; // 待派单
   public static final String WAIT_SERVICE     = "2"; // 待服务
   public static final String SERVICING        = "3"; // 服务中
   public static final String REFUNDING        = "4"; // 退款中
   public static final String COMPLETE         = "5"; // 已完成
   public static final String CANCEL           = "6"; // 已取消
}
