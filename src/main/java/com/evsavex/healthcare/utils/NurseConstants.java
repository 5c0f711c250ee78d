package com.evsavex.healthcare.utils;

/**
 * 护士状态常量定义
 */
public class NurseConstants {
	/**
     * 工作
     */
    public static final String STATUS_WORK = "1";
    /**
     * 待命
     */
    public static final String STATUS_WAIT = "2";
    /**
     * 休假
     */
    public static final String STATUS_HOLIDAY = "3";
    /**
     * 下班
     */
    public static final String STATUS_OFF = "4";
}
