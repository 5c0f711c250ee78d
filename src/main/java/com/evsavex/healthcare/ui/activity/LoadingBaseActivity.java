/*
 * Provides a base for screens driven by a presenter. onCreate lets the subclass inject
 * dependencies, attaches this activity to the presenter and then asks the subclass to load data,
 * while onDestroy detaches it. showLoading creates a single loading dialog lazily and hideLoading
 * tears it down. showError always hides the dialog before mapping an error code to a short toast,
 * and it sends the user to login for the two session codes.
 */
package com.evsavex.healthcare.ui.activity;

import android.os.Bundle;

import com.evsavex.healthcare.net.ErrorCallback;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.view.LoadingDialog;

/**
 * Description:基类
 */

public abstract class LoadingBaseActivity<T extends BasePresenter> extends BaseActivity implements ErrorCallback {
    /**
     * Must be non-null once initInjector returns, because onCreate calls attachView on it without
     * a check.
     */
    protected T presenter;
    public LoadingDialog loadingDialog;

    public abstract void loadData();

    protected abstract void initInjector();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate and before attachView, because attachView needs
        // presenter already set.
        initInjector();

        presenter.attachView(this);
        // The presenter already holds this view by the time loading starts.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked here, unlike in onCreate, so destroy does not throw when presenter is null.
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismissing on destroy keeps a showing dialog from outliving the activity.
        hideLoading();
    }

    public void showError(int code, String message) {
        hideLoading();
        switch (code) {
            case ErrorCodes.COMMON_HTTP_ERROR:
                ToastFactory.showShortToast(this, "服务器错误");
                break;
            case ErrorCodes.NET_BREAK_OFF:
                ToastFactory.showShortToast(this, "网络已断开");
                break;
            // Both session codes toast the server message and then go to login, while unmatched
            // codes only toast it.
            case ErrorCodes.SESSION_OUT_TIME:
                ToastFactory.showShortToast(this, message);
                gotoLogin();
                break;
            case ErrorCodes.SESSION_INVALID:
                ToastFactory.showShortToast(this, message);
                gotoLogin();
                break;
            default:
                ToastFactory.showShortToast(this, message);
                break;
        }
    }

    /**
     * Creates the dialog only when none exists, and a call while it is shown does nothing more.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 释放loading
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
        // This is cleared even when the dialog was not showing, so the next showLoading builds
        // a new dialog.
        loadingDialog = null;
    }
}
