/*
 * Fills a NurseSelectSearchActivity's presenter field with a NurseSelectPresenter from the given
 * Provider; create and the constructor build the same injector.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.NurseSelectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NurseSelectSearchActivityMembersInjector implements MembersInjector<NurseSelectSearchActivity> {
    private final Provider<NurseSelectPresenter> provider;

    public NurseSelectSearchActivityMembersInjector(Provider<NurseSelectPresenter> provider) {
        // Checked only with assertions enabled; a null provider is otherwise stored and fails
        // later at get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<NurseSelectSearchActivity> create(Provider<NurseSelectPresenter> provider) {
        return new NurseSelectSearchActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(NurseSelectSearchActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(NurseSelectSearchActivity instance) {
        // A null target is rejected before provider.get() runs, so no presenter is requested for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
