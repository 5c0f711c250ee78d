/*
 * Injects a NurseSelectPresenter from its Provider into a NurseSelectActivity's presenter field;
 * injectMembers only forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.NurseSelectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NurseSelectActivityMembersInjector implements MembersInjector<NurseSelectActivity> {
    private final Provider<NurseSelectPresenter> provider;

    public NurseSelectActivityMembersInjector(Provider<NurseSelectPresenter> provider) {
        // Only checked when JVM assertions are on; otherwise a null provider fails at the first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<NurseSelectActivity> create(Provider<NurseSelectPresenter> provider) {
        return new NurseSelectActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(NurseSelectActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(NurseSelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, and this direct write needs the
        // activity's presenter field to be visible within this package.
        instance.presenter = provider.get();
    }
}
