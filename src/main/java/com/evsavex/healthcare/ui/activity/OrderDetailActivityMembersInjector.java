/*
 * Writes an OrderDetailPresenter2 from its Provider into an OrderDetailActivity's presenter field;
 * injectMembers only forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderDetailPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter2> provider;

    public OrderDetailActivityMembersInjector(Provider<OrderDetailPresenter2> provider) {
        // Active only with JVM assertions on; a null provider otherwise fails when the first
        // injection calls get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter2> provider) {
        return new OrderDetailActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(OrderDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs after the null check, so get() is called once per injected activity and its result
        // is stored directly in the package-visible field.
        instance.presenter = provider.get();
    }
}
