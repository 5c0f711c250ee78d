package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class NurseListPresenterFactory implements a.a.b_2 {
    private final a.a_2<NurseListPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * Assert checks vanish when assertions are disabled. A null apiProvider then fails only once
     * createPresenter is called.
     */
    public NurseListPresenterFactory(a.a_2<NurseListPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Returns a new presenter each time; callers must not expect a shared instance.
     */
    public NurseListPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new NurseListPresenter(apiProvider.b()));
    }

    public static a.a.b_2<NurseListPresenter>create(
            a.a_2<NurseListPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new NurseListPresenterFactory(membersInjector, apiProvider);
    }
}
