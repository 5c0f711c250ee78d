/*
 * Produces NurseDetailPresenter instances on demand. createPresenter asks the provider for an
 * ApiService at that moment and constructs the presenter with it. It then runs the members
 * injector over the presenter and returns the result. get and the static create method both route
 * to createPresenter, so every request builds a separate presenter instead of reusing one.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NurseDetailPresenterFactory implements Factory {
    private final MembersInjector<NurseDetailPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public NurseDetailPresenterFactory(MembersInjector<NurseDetailPresenter>membersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when assertions are enabled; without them a null argument is kept
        // as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NurseDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new NurseDetailPresenter(apiProvider.get()));
    }

    public static Factory<NurseDetailPresenter>create(
            MembersInjector<NurseDetailPresenter>membersInjector, Provider<ApiService> apiProvider) {
        return new NurseDetailPresenterFactory(membersInjector, apiProvider);
    }
}
