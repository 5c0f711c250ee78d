package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class LoginPresenterFactory implements a.a.b_2 {
    private final a.a_2<LoginPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * The asserts run only with assertions enabled. Otherwise a null apiProvider is stored and
     * throws later, in createPresenter.
     */
    public LoginPresenterFactory(a.a_2<LoginPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Builds a new presenter on every call. No instance is cached here.
     */
    public LoginPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new LoginPresenter(apiProvider.b()));
    }

    public static a.a.b_2<LoginPresenter>create(
            a.a_2<LoginPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new LoginPresenterFactory(membersInjector, apiProvider);
    }
}
