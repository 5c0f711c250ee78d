/*
 * Sets a PatientActivity's presenter field to an OrderRefundPresenter taken from the given
 * Provider; create and the constructor build the same injector.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.OrderRefundPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PatientActivityMembersInjector implements MembersInjector<PatientActivity> {
    private final Provider<OrderRefundPresenter> provider;

    public PatientActivityMembersInjector(Provider<OrderRefundPresenter> provider) {
        // Only enforced with assertions enabled; otherwise a null provider is kept and fails at
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PatientActivity> create(Provider<OrderRefundPresenter> provider) {
        return new PatientActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(PatientActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(PatientActivity instance) {
        // A null activity is refused before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
