/*
 * Sets a RemarkModifyActivity's presenter field to an OrderRefundPresenter from the given
 * Provider; injectMembers just forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderRefundPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemarkModifyActivityMembersInjector implements MembersInjector<RemarkModifyActivity> {
    private final Provider<OrderRefundPresenter> provider;

    public RemarkModifyActivityMembersInjector(Provider<OrderRefundPresenter> provider) {
        // Enforced only with JVM assertions on; otherwise a null provider fails at the first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RemarkModifyActivity> create(Provider<OrderRefundPresenter> provider) {
        return new RemarkModifyActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(RemarkModifyActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(RemarkModifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() once, after the null check, and stores the result directly in
        // the package-visible presenter field.
        instance.presenter = provider.get();
    }
}
