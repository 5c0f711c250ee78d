/*
 * Chooses one status-bar colouring strategy when the class loads and applies it to a window, then
 * hands the alpha flag to ContentFitHelper. API 23 and above uses StatusBarMarshmallowImpl, and 21
 * to 22 uses StatusBarLollipopImpl unless the device reports EMUI. KitKat level and up, including
 * EMUI devices on 21 to 22, uses StatusBarKitKatImpl, and anything older gets a no-op. Fullscreen
 * windows and a set StatusBarConfig.disabled skip all of this.
 */
package com.prinetix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 状态栏工具类，根据Android版本设置状态栏颜色
 */

public class StatusBarUtil {
    /**
     * Assigned once by the static block and shared by every later call.
     */
    static StatusBarImpl impl;
    static {
        if (Build.VERSION.SDK_INT >= 23) {
            impl = new StatusBarMarshmallowImpl();
        } else if (Build.VERSION.SDK_INT >= 21 && !isEmuiDevice()) {
            impl = new StatusBarLollipopImpl();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new StatusBarKitKatImpl();
        } else {
            impl = new StatusBarImpl() {
                @Override
                public void setStatusBarColor(Window window, @ColorInt int color) {}
            };
        }
    }

    /**
     * 检查华为EMUI设备
     */
    private static boolean isEmuiDevice() {
        // Looks for the EMUI API-level key in the system build.prop. A missing file gives false. A
        // read error is printed, and the check then runs on whatever was loaded, usually nothing,
        // which gives false.
        boolean isEmui = false;
        File file = new File(Environment.getRootDirectory(), "build.prop");
        if (file.exists()) {
            Properties properties = new Properties();
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                properties.load(is);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            isEmui = properties.containsKey("ro.build.hw_emui_api_level");
        }
        return isEmui;
    }


    /**
     * 设置状态栏颜色
     *
     * @param activity  需要设置的activity
     * @param color     状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity,@ColorInt int color, boolean alpha) {
        setStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setStatusBarColor(Window window, @ColorInt int color, boolean alpha) {
        // 全屏窗口或已关闭时不处理
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0 || StatusBarConfig.disabled) return;
        impl.setStatusBarColor(window, color);
        ContentFitHelper.setFitsSystemWindows(window,alpha);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static void setContentFitsSystemWindows(Window window, boolean fitWindow){
        ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(fitWindow);
        }
    }
}
