/*
 * Supplies a RecepitRefundModifyActivity with a RefundDetailPresenter from its Provider; create
 * and the constructor build the same injector, and injectMembers forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.RefundDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecepitRefundModifyActivityMembersInjector implements MembersInjector<RecepitRefundModifyActivity> {
    private final Provider<RefundDetailPresenter> provider;

    public RecepitRefundModifyActivityMembersInjector(Provider<RefundDetailPresenter> provider) {
        // Only checked with assertions on; otherwise a null provider is stored and fails at the
        // first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RecepitRefundModifyActivity> create(Provider<RefundDetailPresenter> provider) {
        return new RecepitRefundModifyActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(RecepitRefundModifyActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(RecepitRefundModifyActivity instance) {
        // A null activity is rejected before provider.get() runs, so no presenter is requested for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
