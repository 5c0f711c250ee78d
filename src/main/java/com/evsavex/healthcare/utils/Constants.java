/*
 * Shared constants: keys for passing values between screens, client-side request and source codes,
 * status and type codes as the server sends them, Chinese labels for menus and staff states,
 * paired sort tables and the avatar names. Codes are plain strings or ints compared by value, and
 * several groups reuse the same numbers. For example, SOURCE_RENEW, SEARCH_ORDER and
 * NURSE_SELECT_FINISH are all 2, so a value only has meaning within its own group.
 */
package com.evsavex.healthcare.utils;

/**
 * 常量类.
 *
 */
public class Constants {
    /*************************************Intent传值*******************************************/
    public static final String ORDER_ID = "order_id";
    public static final String WORKER_ID = "worker_id";
    public static final String CALCULATE_INFO = "calculate_info";
    public static final String NURSE_SELECT_INFO = "nurse_select_info";
    public static final String SEARCH_SOURCE = "search_source";
    public static final String SOURCE = "source";
    public static final String NURSE_MONEY = "nurse_money";
    public static final String NURSE_HAVE_SELECTED = "nurse_have_selected";
    public static final String NURSE_MONEY_ACTUAL = "nurse_money_actual";
    public static final String IF_REFUND = "if_refund";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String SERVICE_TIME = "service_time";
    public static final String ORDER_ADD = "order_add";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String NURSE_FIRST = "nurse_first";
    public static final String REMARK = "remark";
    public static final String ID = "id";
    public static final String SERVICE_NUMBER = "service_number";
    public static final String SERVICE_REMARK = "service_remark";//服务明细备注

    /*************************************前端常量*******************************************/
    public static final int HAVE_REQUEST_PERMISSION = 1;//需要求用户权限
    public static final int SOURCE_ORDER_ADD = 1;//下单列表
    public static final int SOURCE_RENEW = 2;//续费列表
    public static final int SOURCE_SERVICE_ADD = 3;//添加服务明细
    public static final int SOURCE_RELATION = 4;//跟单列表
    public static final int NURSE_SELECT_FINISH = 2;//护工选择完毕
    public static final int SEARCH_HOME = 1;//搜索用户
    public static final int SEARCH_ORDER = 2;//搜索订单
    public static final int SEARCH_NURSE = 3;//搜索护工跟单列表
    public static final int SEARCH_NURSE_SELECT = 4;//搜索护工选择列表
    public static final int REMARK_FINISH = 1;//添加备注页面信息保存完成
    public static final String SELECT_NURSE = "select_nurse";

    /*************************************后端字段*******************************************/
    public static final String STATUS_NEED_CHARGE = "1";//未停状态待冲
    public static final String STATUS_NEED_RENEW = "2";//未停状态待续
    public static final String SEX_MALE = "1";//男
    public static final String ORDER_TYPE_NEW = "1";//新入
    public static final String ORDER_TYPE_RENEW = "2";//续费
    public static final String ORDER_TYPE_REFUND = "3";//退款
    public static final String PAY_COMPLETE = "2";

    //退款类型
    public static final String NO_REFUND = "2";//不可退款
    public static final String REFUND_MONEY = "退款";
    public static final String RENEW_MONEY = "续费";

    //订单状态
    public static final String ALL_ORDER = "";//全部
    /**
     * The order status codes do not follow display order: completed is "5" while refund in
     * progress is "4", so compare against these constants and not by numeric order.
     */
    public static final String WAIT_SEND = "1";//待派单
    public static final String WAIT_SERVICE = "2";//待服务
    public static final String ORDER_SERVICING = "3";//服务中
    public static final String ORDER_COMPLETE = "5";//已完成
    public static final String ORDER_REFUNDING = "4";//退款处理中
    public static final String ORDER_REFUNDED = "7";//已退款
    public static final String ORDER_CANCEL = "6";//已取消

    public static final String ISRECEIP = "1";//已签单
    public static final String NORECEIP = "0";//未签单

    //订单操作
    public static final String CONFIRM_COLLECTION = "确认收款";
    public static final String ADD_SERVICE_INFO = "添加服务明细";
    public static final String CANCEL_ORDER = "取消订单";
    public static final String DELETE_ORDER = "删除订单";
    public static final String RECOVER_ORDER = "恢复订单";

    //护工在职状态
    public static final String WORK_ON = "在职工作";
    public static final String WORK_LEAVE = "休假中";
    public static final String WORK_AWAIT = "在职待岗";

    //筛选排序（与json值数组按下标对应）
    public static final String[] SORT_HOME_ARR = new String[]{"默认排序（服务结束时间由近到远）", "下单时间由近到远", "下单时间由远到近", "金额由高到低",
            "金额由低到高"};
    public static final String[] SORT_HOME_JSON_ARR = new String[]{"remainingTime asc", "createTime desc", "createTime asc",
            "receivableAmount desc", "receivableAmount asc"};
    /**
     * The order list uses a different order from the home list: here index 3 is oldest first
     * ("createTime asc"), and there is no remaining-time sort.
     */
    public static final String[] SORT_ORDER_ARR = new String[]{"默认排序（下单时间由近到远）", "金额由高到低", "金额由低到高",
            "下单时间由远到近"};
    public static final String[] SORT_ORDER_JSON_ARR = new String[]{"createTime desc", "receivableAmount desc", "receivableAmount asc", "createTime asc"};

    //默认头像
    public static final String[] MALE_AVATOR = new String[]{"man0", "man1", "man2", "man3", "man4"};
    public static final String[] FEMALE_AVATOR = new String[]{"woman0", "woman1", "woman2", "woman3", "woman4"};
}
