/*
 * Supplies NurseSelectPresenter instances to the injection framework. createPresenter takes an
 * ApiService from the provider and constructs the presenter with it. It then lets the members
 * injector populate any injectable members and returns the presenter. get and the static create
 * method both funnel into createPresenter, so each request creates a fresh presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NurseSelectPresenterFactory implements Factory {
    private final MembersInjector<NurseSelectPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public NurseSelectPresenterFactory(MembersInjector<NurseSelectPresenter>membersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NurseSelectPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new NurseSelectPresenter(apiProvider.get()));
    }

    public static Factory<NurseSelectPresenter>create(
            MembersInjector<NurseSelectPresenter>membersInjector, Provider<ApiService> apiProvider) {
        return new NurseSelectPresenterFactory(membersInjector, apiProvider);
    }
}
