/*
 * Injects NurseListActivity's presenter from a NurseListPresenter provider.
 * NurseListSearchActivity's own injector supplies the same presenter type to that activity.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.NurseListPresenter;

public final class NurseListActivity_MembersInjector implements MembersInjector<NurseListActivity> {
  private final Provider<NurseListPresenter> provider;

  public NurseListActivity_MembersInjector(Provider<NurseListPresenter> provider) {
    // Enforced only when assertions are on.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NurseListActivity> create(Provider<NurseListPresenter> provider) {
    return new NurseListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(NurseListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
