/*
 * Generic injector that fills a LoadingBaseFragment's presenter field from a Provider of the
 * matching presenter type; injectMembers forwards to injectFragment, which rejects a null fragment
 * first.
 */
package com.evsavex.healthcare.ui.fragment;

import com.evsavex.healthcare.presenter.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingBaseFragmentMembersInjector<P extends BasePresenter> implements MembersInjector<LoadingBaseFragment<P>> {
    private Provider<P> presenterProvider;

    public LoadingBaseFragmentMembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LoadingBaseFragment<P> instance) {
        injectFragment(instance);
    }

    public void injectFragment(LoadingBaseFragment<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant usable without an injector instance; it has no null check, so a null instance
     * fails on the field write instead.
     */
    public static <P extends BasePresenter> void injectPresenter(LoadingBaseFragment<P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
