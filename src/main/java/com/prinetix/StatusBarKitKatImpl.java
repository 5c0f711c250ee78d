package com.prinetix;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 4.4 只能透明状态栏，再在其下放一个同高的色块
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarKitKatImpl implements StatusBarImpl {
    private static final String TAG_STATUS_BAR = "statusBarView";

    @Override
    public void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View statusBar = decor.findViewWithTag(TAG_STATUS_BAR);
        if (statusBar == null) {
            int resId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resId > 0 ? window.getContext().getResources().getDimensionPixelSize(resId) : 0;
            statusBar = new View(window.getContext());
            statusBar.setTag(TAG_STATUS_BAR);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.TOP;
            decor.addView(statusBar, params);
        }
        statusBar.setBackgroundColor(color);
    }
}
