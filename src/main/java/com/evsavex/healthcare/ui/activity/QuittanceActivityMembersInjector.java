/*
 * Injects an OrderAddPresenter from its Provider into a QuittanceActivity's presenter field;
 * injectMembers forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuittanceActivityMembersInjector implements MembersInjector<QuittanceActivity> {
    private final Provider<OrderAddPresenter> provider;

    public QuittanceActivityMembersInjector(Provider<OrderAddPresenter> provider) {
        // Checked only with assertions on; a null provider otherwise fails at the first get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<QuittanceActivity> create(Provider<OrderAddPresenter> provider) {
        return new QuittanceActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(QuittanceActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(QuittanceActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection, and this direct write needs the activity's
        // presenter field to be visible within this package.
        instance.presenter = provider.get();
    }
}
