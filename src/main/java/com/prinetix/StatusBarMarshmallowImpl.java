package com.prinetix;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 6.0 起另外按颜色深浅切换状态栏图标的深浅
 */
@TargetApi(Build.VERSION_CODES.M)
class StatusBarMarshmallowImpl extends StatusBarLollipopImpl {
    @Override
    public void setStatusBarColor(Window window, int color) {
        super.setStatusBarColor(window, color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        if (luminance > 186) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
