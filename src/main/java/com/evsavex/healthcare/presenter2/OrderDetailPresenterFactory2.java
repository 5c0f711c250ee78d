/*
 * Builds OrderDetailPresenter2 objects for the injection framework. createPresenter takes an
 * ApiService from the provider and constructs the presenter around it. It then runs the members
 * injector on the presenter and returns it. get and the static create method both end in
 * createPresenter, so each request receives a newly made presenter rather than a shared one.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory2 implements Factory {
    private final MembersInjector<OrderDetailPresenter2> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderDetailPresenterFactory2(MembersInjector<OrderDetailPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts take effect only when assertions are enabled; otherwise null arguments are
        // kept as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public OrderDetailPresenter2 createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new OrderDetailPresenter2(apiProvider.get()));
    }

    public static Factory<OrderDetailPresenter2>create(
            MembersInjector<OrderDetailPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        return new OrderDetailPresenterFactory2(membersInjector, apiProvider);
    }
}
