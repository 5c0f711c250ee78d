/*
 * Creates LoginPresenter objects for the injection framework. createPresenter takes an ApiService
 * from the provider and builds the presenter around it. It then passes the presenter through the
 * members injector, which fills its injectable members and returns the same object. get and the
 * static create method both lead to that path, so each request yields a new presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<ApiService> apiProvider;

    // Untyped provider entry point; delegates to createPresenter()
    @Override
    public Object get() {
        return createPresenter();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter>membersInjector, Provider<ApiService> apiProvider) {
        // These checks run only when assertions are enabled; otherwise a null argument is stored
        // as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(apiProvider.get()));
    }

    public static Factory<LoginPresenter>create(
            MembersInjector<LoginPresenter>membersInjector, Provider<ApiService> apiProvider) {
        return new LoginPresenterFactory(membersInjector, apiProvider);
    }
}
