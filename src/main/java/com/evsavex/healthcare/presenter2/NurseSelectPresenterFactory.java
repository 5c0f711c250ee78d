package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class NurseSelectPresenterFactory implements a.a.b_2 {
    private final a.a_2<NurseSelectPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * Both null checks are asserts and are skipped unless assertions are enabled. A null
     * apiProvider then throws in createPresenter.
     */
    public NurseSelectPresenterFactory(a.a_2<NurseSelectPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Constructs a fresh presenter per call; no instance is kept.
     */
    public NurseSelectPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new NurseSelectPresenter(apiProvider.b()));
    }

    public static a.a.b_2<NurseSelectPresenter>create(
            a.a_2<NurseSelectPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new NurseSelectPresenterFactory(membersInjector, apiProvider);
    }
}
