/*
 * Creates OrderAddPresenter2 instances for dependency injection. createPresenter fetches an
 * ApiService from the provider and builds the presenter with it. It then passes the presenter
 * through the members injector, which returns the same object with its members filled. get and the
 * static create method both lead to createPresenter, so every request builds a new presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderAddPresenterFactory2 implements Factory {
    private final MembersInjector<OrderAddPresenter2> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderAddPresenterFactory2(MembersInjector<OrderAddPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // as passed.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public OrderAddPresenter2 createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new OrderAddPresenter2(apiProvider.get()));
    }

    public static Factory<OrderAddPresenter2>create(
            MembersInjector<OrderAddPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        return new OrderAddPresenterFactory2(membersInjector, apiProvider);
    }
}
