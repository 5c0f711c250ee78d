/*
 * Builds NurseListPresenter objects for dependency injection. Each createPresenter call obtains an
 * ApiService from the provider, creates the presenter with it and applies the members injector
 * before returning it. get and the static create method both reach that same path, so callers
 * always receive a newly built presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NurseListPresenterFactory implements Factory {
    private final MembersInjector<NurseListPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public NurseListPresenterFactory(MembersInjector<NurseListPresenter>membersInjector, Provider<ApiService> apiProvider) {
        // The asserts are active only when assertions are enabled; otherwise null values are
        // accepted and stored unchanged.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NurseListPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new NurseListPresenter(apiProvider.get()));
    }

    public static Factory<NurseListPresenter>create(
            MembersInjector<NurseListPresenter>membersInjector, Provider<ApiService> apiProvider) {
        return new NurseListPresenterFactory(membersInjector, apiProvider);
    }
}
