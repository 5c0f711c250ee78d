package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class OrderAddPresenterFactory2 implements a.a.b_2 {
    private final a.a_2<OrderAddPresenter2> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * The asserts do nothing when assertions are off. A null apiProvider then causes a failure
     * later, in createPresenter.
     */
    public OrderAddPresenterFactory2(a.a_2<OrderAddPresenter2> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Every call yields a separate presenter; nothing is cached.
     */
    public OrderAddPresenter2 createPresenter() {
        return a.a.c_2.a(membersInjector, new OrderAddPresenter2(apiProvider.b()));
    }

    public static a.a.b_2<OrderAddPresenter2>create(
            a.a_2<OrderAddPresenter2> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new OrderAddPresenterFactory2(membersInjector, apiProvider);
    }
}
