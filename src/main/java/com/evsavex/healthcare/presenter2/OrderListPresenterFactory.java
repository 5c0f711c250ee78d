package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class OrderListPresenterFactory implements a.a.b_2 {
    private final a.a_2<OrderListPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * The asserts check only when assertions are enabled. Otherwise a null apiProvider surfaces
     * later, in createPresenter.
     */
    public OrderListPresenterFactory(a.a_2<OrderListPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Every call produces a distinct presenter; none is reused.
     */
    public OrderListPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new OrderListPresenter(apiProvider.b()));
    }

    public static a.a.b_2<OrderListPresenter>create(
            a.a_2<OrderListPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new OrderListPresenterFactory(membersInjector, apiProvider);
    }
}
