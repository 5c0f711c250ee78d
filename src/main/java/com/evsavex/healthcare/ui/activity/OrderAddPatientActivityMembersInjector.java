/*
 * Supplies an OrderAddPatientActivity with an OrderAddPresenter2 from its Provider; injectMembers
 * just forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderAddPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderAddPatientActivityMembersInjector implements MembersInjector<OrderAddPatientActivity> {
    private final Provider<OrderAddPresenter2> provider;

    public OrderAddPatientActivityMembersInjector(Provider<OrderAddPresenter2> provider) {
        // Takes effect only when assertions are enabled; otherwise a null provider surfaces at the
        // first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<OrderAddPatientActivity> create(Provider<OrderAddPresenter2> provider) {
        return new OrderAddPatientActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderAddPatientActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(OrderAddPatientActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, writing straight into the activity's presenter field,
        // which must therefore be reachable from this package.
        instance.presenter = provider.get();
    }
}
