/*
 * Creates OrderListPresenter instances for dependency injection. Each createPresenter call pulls
 * an ApiService from the provider and builds the presenter with it. It then lets the members
 * injector fill the presenter's injectable members and returns it. get and the static create
 * method both reach this code, so callers always get a fresh presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory {
    private final MembersInjector<OrderListPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderListPresenterFactory(MembersInjector<OrderListPresenter>membersInjector, Provider<ApiService> apiProvider) {
        // The asserts are checked only when assertions are enabled; otherwise null arguments are
        // stored unchanged.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public OrderListPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(apiProvider.get()));
    }

    public static Factory<OrderListPresenter>create(
            MembersInjector<OrderListPresenter>membersInjector, Provider<ApiService> apiProvider) {
        return new OrderListPresenterFactory(membersInjector, apiProvider);
    }
}
