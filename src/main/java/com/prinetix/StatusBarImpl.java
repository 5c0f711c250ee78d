package com.prinetix;

import android.support.annotation.ColorInt;
import android.view.Window;

/**
 * 按 Android 版本设置状态栏颜色的实现
 */
interface StatusBarImpl {
    void setStatusBarColor(Window window, @ColorInt int color);
}
