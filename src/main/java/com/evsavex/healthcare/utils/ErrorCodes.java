/*
 * Numeric result codes: 0 for success, 101 to 105 for network and data states, 999 for an unknown
 * error, and 1001 to 1003 for login and session failures. Callers compare the values directly, so
 * each must stay unique.
 */
package com.evsavex.healthcare.utils;

/**
 * 所有错误码.
 *
 */
public class ErrorCodes {
    /**
     * response 请求成功.
     */
    public static final int SUCCESS = 0;

    /**
     * common 通用错误.
     */
    //未知错误
    public static final int UNKNOWN_ERROR = 999;

    //网络异常
    public static final int NET_BREAK_OFF = 102;
    public static final int COMMON_HTTP_ERROR = 101;
    public static final int NO_DATA = 103;
    public static final int HAVE_DATA = 104;
    public static final int NO_SEARCH_DATA = 105;

    /**
     * login 登录错误.
     */
    //登录失败
    public static final int LOGIN_FAILED = 1001;
    //会话已过期
    public static final int SESSION_OUT_TIME = 1002;
    //会话无效
    public static final int SESSION_INVALID = 1003;
}
