package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

public final class NurseDetailPresenterFactory implements a.a.b_2 {
    private final a.a_2<NurseDetailPresenter> membersInjector;

    private final javax.a.a_2<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * The null checks are plain asserts, so they run only with assertions enabled. Without them, a
     * null apiProvider surfaces later in createPresenter.
     */
    public NurseDetailPresenterFactory(a.a_2<NurseDetailPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Each call constructs a separate presenter; nothing here reuses an earlier one.
     */
    public NurseDetailPresenter createPresenter() {
        return a.a.c_2.a(membersInjector, new NurseDetailPresenter(apiProvider.b()));
    }

    public static a.a.b_2<NurseDetailPresenter>create(
            a.a_2<NurseDetailPresenter>membersInjector, javax.a.a_2<ApiService> apiProvider) {
        return new NurseDetailPresenterFactory(membersInjector, apiProvider);
    }
}
