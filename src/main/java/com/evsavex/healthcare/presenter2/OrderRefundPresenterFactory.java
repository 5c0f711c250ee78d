package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class OrderRefundPresenterFactory implements a.a.b_2 {
    private final a.a_2<OrderRefundPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * These asserts are skipped when assertions are disabled. A null apiProvider is then stored
     * and throws in createPresenter.
     */
    public OrderRefundPresenterFactory(a.a_2<OrderRefundPresenter> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Constructs a new presenter on each call, with no caching.
     */
    public OrderRefundPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new OrderRefundPresenter(apiProvider.b()));
    }

    public static a.a.b_2<OrderRefundPresenter>create(
            a.a_2<OrderRefundPresenter> membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new OrderRefundPresenterFactory(membersInjector, apiProvider);
    }
}
