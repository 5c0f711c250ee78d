/*
 * Injects an OrderDetailPresenter from its Provider into a ServiceInfoActivity's presenter field;
 * create and the constructor build the same injector.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceInfoActivityMembersInjector implements MembersInjector<ServiceInfoActivity> {
    private final Provider<OrderDetailPresenter> provider;

    public ServiceInfoActivityMembersInjector(Provider<OrderDetailPresenter> provider) {
        // Checked only when assertions are enabled; a null provider otherwise fails later at
        // get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ServiceInfoActivity> create(Provider<OrderDetailPresenter> provider) {
        return new ServiceInfoActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ServiceInfoActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ServiceInfoActivity instance) {
        // A null target is refused before the provider is asked for a presenter, so nothing is
        // created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
