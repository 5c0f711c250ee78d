/*
 * Starts an API call. It wires the holder's error callback into the subscriber and skips the call
 * when offline. Otherwise it subscribes on the io scheduler and delivers results on the Android
 * main thread.
 */
package com.evsavex.healthcare.net.callback;

import com.evsavex.healthcare.net.ErrorCallback;
import com.evsavex.healthcare.net.SubscriptionHolder;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.Utils;

import rx.Observable;
import rx.Subscription;

public class RequestHelper {

    public static <T> void execute(SubscriptionHolder subscriptionHolder, Observable<T> observable, ApiSubscriber<T> subscriber) {
        ErrorCallback errorCallback = null;
        if (subscriptionHolder instanceof ErrorCallback) {
            errorCallback = (ErrorCallback) subscriptionHolder;
            subscriber.setErrorListener(errorCallback);
        }
        // When offline it reports NET_BREAK_OFF and returns before subscribing, so the subscriber
        // receives nothing.
        if (!Utils.isNetworkAvailable()) {
            if (errorCallback != null) {
                errorCallback.onFailure(ErrorCodes.NET_BREAK_OFF, "");
            }
            return;
        }
        
        // 订阅请求，并把订阅交给 subscriptionHolder 持有
        Subscription subscription = observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // subscriptionHolder must not be null, since it is dereferenced here.
        subscriptionHolder.subscribe(subscription);
    }
}
