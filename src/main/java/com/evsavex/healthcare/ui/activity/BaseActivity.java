/*
 * Shared base for the app's screens: onCreate drops the title bar, inflates getLayoutId, tints the
 * status bar, runs initViews and adds the instance to a static list that onDestroy removes it
 * from. Rx subscriptions passed to subscribe are cancelled together on destroy. callPhone, the two
 * dialogs and onRequestPermissionsResult form one flow: request CALL_PHONE once, later point the
 * user to system settings, and dial only after a confirmation dialog. A press outside the focused
 * EditText hides the soft keyboard.
 */
package com.evsavex.healthcare.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.net.SubscriptionHolder;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.prinetix.StatusBarUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.LinkedList;
import java.util.List;

/**
 * base activity for all activities
 */

public abstract class  BaseActivity extends AppCompatActivity implements SubscriptionHolder {

    /*拨打电话权限请求*/
    String phoneNumber;
    /**
     * Stored flag; 1 means CALL_PHONE was already requested once, so callPhone opens the settings
     * dialog rather than asking again.
     */
    int callPermissionState;
    /**
     * Cached dialogs; each dismiss listener resets its field to null so the next show builds a new
     * one.
     */
    CommonDialog permissionDialog;
    CommonDialog callDialog;
    /**
     * Null until subscribe first runs.
     */
    private CompositeSubscription subscriptions;

    //当前正在显示的activity
    public static BaseActivity currentActivity;
    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared on pause, so it is null between one screen pausing and the
        // next resuming.
        currentActivity = this;
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        currentActivity = null;
    }

    /**
     * Global pool of created activities.
     */
    public static final List<AppCompatActivity> activities = new LinkedList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除当前标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature must come before setContentView, and the layout must exist before
        // initViews binds views from it.
        setContentView(getLayoutId());
        // A status bar tinting failure is ignored so it cannot abort onCreate.
        try {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor
                    (R.color.color_ffffff), true);
        }catch (Exception e){
            // 状态栏设置失败时忽略
        }

        initViews();
        // The static list is guarded by its own lock; the instance joins it only if initViews
        // returned normally.
        synchronized (activities) {
            activities.add(this);
        }
    }

    protected abstract int getLayoutId();

    @Override
    public void subscribe(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (activities) {
            activities.remove(this);
        }
        // After unsubscribe, RxJava at once cancels anything later added to the same composite.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    /*拨打电话*/
    public void callPhone(String phoneNumber){
        this.phoneNumber = phoneNumber;
        if (Utils.checkPermission(this,Manifest.permission.CALL_PHONE)){
            showCallDialog();
        }else {
           // Example: the first call without permission finds no 1, stores 1 and requests with
           // code 1001; a later call while still denied finds 1 and shows the settings dialog.
           callPermissionState = SharePreferenceUtil.getInstance(this).
                   getInteger("call_phone_permission");
           if (callPermissionState == 1){
               showPermissionDialog();
           }else{
               SharePreferenceUtil.getInstance(this).saveInteger("call_phone_permission",1);
               ActivityCompat.requestPermissions(this,
                       new String[]{Manifest.permission.CALL_PHONE},
                       1001);
           }
        }
    }

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new CommonDialog(this,"提示","请前往设置界面通话权限！","取消","设置");
        }
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                permissionDialog = null;
            }
        });
        permissionDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                dismissPermissionDialog();
            }
        });
        permissionDialog.setOnRightListener(new CommonDialog.RightClickListener() {
            @Override
            public void onRightClick() {
                dismissPermissionDialog();
                // Opens this app's system details page through a package: URI so the permission
                // can be granted there.
                Intent intent =new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+getPackageName()));
                startActivity(intent);
            }
        });
        if (!permissionDialog.isShowing()){
            permissionDialog.show();
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
    }

    private void dismissCallDialog() {
        if (callDialog != null && callDialog.isShowing()){
            callDialog.dismiss();
        }
    }

    private void showCallDialog() {
        if(callDialog == null){
            // The number becomes the title at construction; since dismissal nulls callDialog, a
            // later call to another number gets a dialog with a fresh title.
            callDialog = new CommonDialog(this,phoneNumber,"","取消","呼叫");
        }
        callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callDialog =null;
            }
        });
        callDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                dismissCallDialog();
            }
        });
        callDialog.setOnRightListener(new CommonDialog.RightClickListener() {
            @Override
            public void onRightClick() {
                dismissCallDialog();
                // Checked again because the platform refuses ACTION_CALL without CALL_PHONE.
                if (Utils.checkPermission(BaseActivity.this,Manifest.permission.CALL_PHONE)){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
                        startActivity(intent);
                }
            }
        });
        if(!callDialog.isShowing()){
            callDialog.show();
        }
    }



   //申请通讯权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Once request 1001 leaves CALL_PHONE granted, callPhone runs again with the saved number
        // and reaches the call dialog.
        if (requestCode == 1001 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Utils.checkPermission(this,Manifest.permission.CALL_PHONE)){
            callPhone(phoneNumber);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void gotoLogin(){
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task; finish
        // closes this one too.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得正在焦点（可编辑）的EditText的引用
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                Utils.hideSoftInputFromWindow(this);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than press-down take the window-then-onTouchEvent chain that Activity
        // itself uses, without its press-down user-interaction hook.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     *
     * 点击EditText控件以外的其他地方时，关闭键盘
     *
     * @param v 焦点
     * @param event 触摸事件
     * @return {boolean}
     */
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Any focus other than an EditText, or no focus, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Both positions are window coordinates with strict bounds, so a touch on an edge
            // counts as outside. Example: an EditText at (100, 200) sized 300 by 50 has right 400
            // and bottom 250; a press at (50, 220) fails x > 100 and returns true, while (150,
            // 220) returns false.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
