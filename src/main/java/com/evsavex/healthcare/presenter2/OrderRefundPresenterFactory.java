/*
 * Supplies OrderRefundPresenter objects to the injection framework. createPresenter asks the
 * provider for an ApiService and constructs the presenter with it. It then passes the presenter
 * through the members injector, which returns it with its members filled. get and the static
 * create method both lead to createPresenter, so every request produces a separate presenter
 * instance.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderRefundPresenterFactory implements Factory {
    private final MembersInjector<OrderRefundPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderRefundPresenterFactory(MembersInjector<OrderRefundPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when assertions are enabled; without them a null argument is
        // stored as passed.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public OrderRefundPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new OrderRefundPresenter(apiProvider.get()));
    }

    public static Factory<OrderRefundPresenter>create(
            MembersInjector<OrderRefundPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new OrderRefundPresenterFactory(membersInjector, apiProvider);
    }
}
