package com.prinetix;

import android.view.Window;

/**
 * 设置内容区是否为状态栏留出位置
 */
class ContentFitHelper {
    static void setFitsSystemWindows(Window window, boolean fitWindow) {
        StatusBarUtil.setContentFitsSystemWindows(window, fitWindow);
    }
}
