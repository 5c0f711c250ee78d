/*
 * Base class for presenters. It keeps the attached view and hands Rx requests to RequestHelper
 * with that view as the SubscriptionHolder. detachView drops the view and clears the error
 * listener of the last subscriber.
 */
package com.evsavex.healthcare.presenter;

import com.evsavex.healthcare.net.SubscriptionHolder;
import com.evsavex.healthcare.net.callback.ApiSubscriber;
import com.evsavex.healthcare.net.callback.RequestHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * 描   述: 基类presenter
 */

public class BasePresenter<T extends BaseView> {
    protected Reference<T> viewReference;
    protected T view;
    private ApiSubscriber subscriber;

    public void attachView(SubscriptionHolder view) {
        // The cast to T is unchecked. The view must also implement T, or a ClassCastException
        // surfaces later where T's methods are called.
        viewReference = new WeakReference<T>((T) view);
        // This field is a strong reference, so the view stays reachable until detachView.
        this.view = viewReference.get();
    }

    /**
     * This method's T shadows the class's T. Only the latest subscriber is kept, so detachView
     * clears the error listener of the most recent request alone.
     */
    protected <T> void subscribe(Observable<T> observable, ApiSubscriber<T> subscriber) {
        this.subscriber = subscriber;
        RequestHelper.execute((SubscriptionHolder) view, observable, subscriber);
    }

    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
        }
        viewReference = null;
        if (view != null) {
            view = null;
        }
        if (subscriber != null) {
            subscriber.clearErrorListener();
        }
    }
}
