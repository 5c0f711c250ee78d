/*
 * Fills a RecepitModifyActivity's presenter field with a RefundDetailPresenter from the given
 * Provider; injectMembers just forwards to injectActivity.
 */
package com.evsavex.healthcare.ui.activity;

import com.evsavex.healthcare.presenter2.RefundDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecepitModifyActivityMembersInjector implements MembersInjector<RecepitModifyActivity> {
    private final Provider<RefundDetailPresenter> provider;

    public RecepitModifyActivityMembersInjector(Provider<RefundDetailPresenter> provider) {
        // Takes effect only when JVM assertions are enabled; a null provider otherwise fails later
        // at get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RecepitModifyActivity> create(Provider<RefundDetailPresenter> provider) {
        return new RecepitModifyActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(RecepitModifyActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(RecepitModifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() call per injection, made only after the null check, stored straight into the
        // activity's package-visible presenter field.
        instance.presenter = provider.get();
    }
}
