package com.prinetix;

/**
 * 全局开关：disabled 为 true 时不修改状态栏
 */
public class StatusBarConfig {
    public static boolean disabled = false;
}
