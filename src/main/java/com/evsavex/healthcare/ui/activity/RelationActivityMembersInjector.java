/*
 * Writes a RelationPresenter from its Provider into a RelationActivity's presenter field;
 * injectMembers only forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.RelationPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RelationActivityMembersInjector implements MembersInjector<RelationActivity> {
    private final Provider<RelationPresenter> provider;

    public RelationActivityMembersInjector(Provider<RelationPresenter> provider) {
        // Active only when assertions are enabled; a null provider otherwise fails when get() is
        // first called.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RelationActivity> create(Provider<RelationPresenter> provider) {
        return new RelationActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(RelationActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(RelationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, and the activity's presenter field must
        // be visible within this package for this write.
        instance.presenter = provider.get();
    }
}
