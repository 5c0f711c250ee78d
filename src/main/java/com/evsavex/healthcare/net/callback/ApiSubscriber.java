/*
 * Base subscriber for API calls. Each item is forwarded to onSuccess, which subclasses override.
 * Errors are logged, then reported to an optional ErrorCallback as COMMON_HTTP_ERROR with an empty
 * message.
 */
package com.evsavex.healthcare.net.callback;

import com.evsavex.healthcare.net.ErrorCallback;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.MyLogger;

import rx.Subscriber;

public class ApiSubscriber<T> extends Subscriber<T> {

    private ErrorCallback errorListener;

    public void setErrorListener(ErrorCallback errorCallback){
        this.errorListener = errorCallback;
    }

    public void clearErrorListener(){
        if (errorListener != null){
            errorListener = null;
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        MyLogger.getLogger(getClass().getName()).e(e.getMessage());
        notifyError();
    }

    /**
     * 交给onSuccess处理
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t){

    }

    /**
     * Does nothing when no listener is set, for example after clearErrorListener or when the
     * holder was not an ErrorCallback.
     */
    public void notifyError() {
        if (errorListener != null) {
            errorListener.onFailure(ErrorCodes.COMMON_HTTP_ERROR, "");
        }
    }
}
