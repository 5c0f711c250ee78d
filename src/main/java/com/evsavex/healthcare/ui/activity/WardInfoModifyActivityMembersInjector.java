/*
 * Fills a WardInfoModifyActivity's presenter field with an OrderRefundPresenter from its Provider;
 * injectMembers only forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderRefundPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WardInfoModifyActivityMembersInjector implements MembersInjector<WardInfoModifyActivity> {
    private final Provider<OrderRefundPresenter> provider;

    public WardInfoModifyActivityMembersInjector(Provider<OrderRefundPresenter> provider) {
        // Takes effect only with assertions enabled; otherwise a null provider fails at the first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<WardInfoModifyActivity> create(Provider<OrderRefundPresenter> provider) {
        return new WardInfoModifyActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WardInfoModifyActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(WardInfoModifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection, and this direct write needs the activity's
        // presenter field to be visible within this package.
        instance.presenter = provider.get();
    }
}
