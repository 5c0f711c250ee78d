package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class OrderDetailPresenterFactory2 implements a.a.b_2 {
    private final a.a_2<OrderDetailPresenter2> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * Null checks are asserts and run only with assertions enabled. A null apiProvider then fails
     * in createPresenter.
     */
    public OrderDetailPresenterFactory2(a.a_2<OrderDetailPresenter2> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * A new presenter is built on each call; instances are not shared.
     */
    public OrderDetailPresenter2 createPresenter() {
        return a.a.c_2.a(membersInjector, new OrderDetailPresenter2(apiProvider.b()));
    }

    public static a.a.b_2<OrderDetailPresenter2>create(
            a.a_2<OrderDetailPresenter2> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new OrderDetailPresenterFactory2(membersInjector, apiProvider);
    }
}
